/*
 * Static table from server result codes, written as strings, to the string resource ids of their
 * messages. initResultMap fills it; before that the map is empty. Calling it again puts the same
 * pairs again, so the map ends up the same.
 */
package com.obratix.android;

import com.obratix.android.utils.StringResourceIds;

import java.util.HashMap;
import java.util.Map;

public class ResultMessages {
	/**
	 * Keys are code strings such as "1100"; values are resource ids, not text, so a Context is
	 * needed to turn one into a message. Being private, only this class's code reaches it.
	 */
	private static final Map resultMessages = new HashMap();

	/**
	 * Puts 38 codes in three runs: 1100 to 1112, 1201 to 1221, and 1251 to 1255. A code outside
	 * them, such as "1111" or "1230", has no entry and a lookup returns null.
	 */
	public static void initResultMap() {
		ResultMessages.resultMessages.put("1100", StringResourceIds.obratix_result_1);
		ResultMessages.resultMessages.put("1101", StringResourceIds.obratix_result_2);
		ResultMessages.resultMessages.put("1102", StringResourceIds.obratix_result_3);
		ResultMessages.resultMessages.put("1103", StringResourceIds.obratix_result_4);
		ResultMessages.resultMessages.put("1104", StringResourceIds.obratix_result_5);
		ResultMessages.resultMessages.put("1105", StringResourceIds.obratix_result_6);
		ResultMessages.resultMessages.put("1106", StringResourceIds.obratix_result_7);
		ResultMessages.resultMessages.put("1107", StringResourceIds.obratix_result_8);
		ResultMessages.resultMessages.put("1108", StringResourceIds.obratix_result_9);
		ResultMessages.resultMessages.put("1109", StringResourceIds.obratix_result_10);
		ResultMessages.resultMessages.put("1110", StringResourceIds.obratix_result_11);
		// 1111 has no entry: the code after 1110 is 1112, which takes message 12, so message
		// numbers stay consecutive while codes skip.
		ResultMessages.resultMessages.put("1112", StringResourceIds.obratix_result_12);
		// Message ids follow position, not code: 1201 takes message 13 because twelve codes come
		// before it, and 1221 takes 33 after 21 codes in this run.
		ResultMessages.resultMessages.put("1201", StringResourceIds.obratix_result_13);
		ResultMessages.resultMessages.put("1202", StringResourceIds.obratix_result_14);
		ResultMessages.resultMessages.put("1203", StringResourceIds.obratix_result_15);
		ResultMessages.resultMessages.put("1204", StringResourceIds.obratix_result_16);
		ResultMessages.resultMessages.put("1205", StringResourceIds.obratix_result_17);
		ResultMessages.resultMessages.put("1206", StringResourceIds.obratix_result_18);
		ResultMessages.resultMessages.put("1207", StringResourceIds.obratix_result_19);
		ResultMessages.resultMessages.put("1208", StringResourceIds.obratix_result_20);
		ResultMessages.resultMessages.put("1209", StringResourceIds.obratix_result_21);
		ResultMessages.resultMessages.put("1210", StringResourceIds.obratix_result_22);
		ResultMessages.resultMessages.put("1211", StringResourceIds.obratix_result_23);
		ResultMessages.resultMessages.put("1212", StringResourceIds.obratix_result_24);
		ResultMessages.resultMessages.put("1213", StringResourceIds.obratix_result_25);
		ResultMessages.resultMessages.put("1214", StringResourceIds.obratix_result_26);
		ResultMessages.resultMessages.put("1215", StringResourceIds.obratix_result_27);
		ResultMessages.resultMessages.put("1216", StringResourceIds.obratix_result_28);
		ResultMessages.resultMessages.put("1217", StringResourceIds.obratix_result_29);
		ResultMessages.resultMessages.put("1218", StringResourceIds.obratix_result_30);
		ResultMessages.resultMessages.put("1219", StringResourceIds.obratix_result_31);
		ResultMessages.resultMessages.put("1220", StringResourceIds.obratix_result_32);
		ResultMessages.resultMessages.put("1221", StringResourceIds.obratix_result_33);
		// Codes jump from 1221 to 1251, while messages run on without a gap: 1251 takes message 34
		// and 1255 takes 38.
		ResultMessages.resultMessages.put("1251", StringResourceIds.obratix_result_34);
		ResultMessages.resultMessages.put("1252", StringResourceIds.obratix_result_35);
		ResultMessages.resultMessages.put("1253", StringResourceIds.obratix_result_36);
		ResultMessages.resultMessages.put("1254", StringResourceIds.obratix_result_37);
		ResultMessages.resultMessages.put("1255", StringResourceIds.obratix_result_38);
	}
}
