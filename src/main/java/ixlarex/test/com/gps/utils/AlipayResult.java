package ixlarex.test.com.gps.utils;

import java.util.Map;

/**
 * What the Alipay pay call answers: resultStatus ("9000" when paid) and the result text.
 */
public class AlipayResult {
	private final String resultStatus;
	private final String result;

	public AlipayResult(Map<String, String> rawResult) {
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
