/*
 * Fixed SDK identity values served through IConstant; DynamicSdkLoader installs this first, so the
 * getters answer even when the dynamic jar cannot be copied or loaded.
 */
package com.obratix.android;

import com.obratix.android.dynamic.IConstant;

public class DefaultConstant implements IConstant {
	public final String sdkVersion;
	public final String version;
	public final String type;
	public final String sdkName;
	public final boolean biliSdk;
	public final String platform;

	/**
	 * Every value is set once here and never changes; the getters only return them.
	 */
	public DefaultConstant() {
		this.sdkName = "ObraTix";
		this.biliSdk = true;
		this.sdkVersion = "1.0.0";
		this.version = "v0.1";
		this.platform = "3";
		this.type = "1";
	}

	@Override
	public String getPLATFORM() {
		return this.platform;
	}

	@Override
	public String getSDK_NAME() {
		return this.sdkName;
	}

	@Override
	public String getSDK_Version() {
		return this.sdkVersion;
	}

	@Override
	public String getTYPE() {
		return this.type;
	}

	@Override
	public String getVersion() {
		return this.version;
	}

	@Override
	public boolean isBiliSDK() {
		return this.biliSdk;
	}
}
