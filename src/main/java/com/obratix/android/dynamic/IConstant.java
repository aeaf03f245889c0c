package com.obratix.android.dynamic;

/**
 * The SDK's fixed values: DefaultConstant, or DConstant from the dynamic jar.
 */
public interface IConstant {
	String getPLATFORM();

	String getSDK_NAME();

	String getSDK_Version();

	String getTYPE();

	String getVersion();

	boolean isBiliSDK();
}
