package ixlarex.test.com.gps.utils;

import java.util.Map;

/**
 * What the Alipay auth call answers: resultStatus, and the result text's key="value" fields,
 * joined by '&', of which result_code ("200" when granted) and auth_code are read.
 */
public class AlipayAuthResult {
	private final String resultStatus;
	private String resultCode;
	private String authCode;

	/**
	 * @param removeBrackets takes the quotes and braces off each value
	 */
	public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
		resultStatus = rawResult.get("resultStatus");
		String result = rawResult.get("result");
		if (result == null) {
			return;
		}
		for (String pair : result.split("&")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length < 2) {
				continue;
			}
			String value = removeBrackets ? keyValue[1].replaceAll("^[\"{]+|[\"}]+$", "") : keyValue[1];
			if ("result_code".equals(keyValue[0])) {
				resultCode = value;
			} else if ("auth_code".equals(keyValue[0])) {
				authCode = value;
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getAuthCode() {
		return authCode;
	}
}
