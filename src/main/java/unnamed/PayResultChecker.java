package unnamed;

/**
 * Checks the signature of the secure payment plug-in's answer, which looks like
 * resultStatus={9000};memo={...};result={...&sign_type="RSA"&sign="..."}. The signed part is the
 * result up to "&sign_type=".
 */
final class PayResultChecker
{
	static final int RESULT_INVALID_PARAM = 0;
	static final int RESULT_CHECK_SIGN_FAILED = 1;
	static final int RESULT_CHECK_SIGN_SUCCEED = 2;
	
	private String content;
	
	PayResultChecker(String content)
	{
		this.content = content;
	}
	
	/**
	 * 1 when the signature does not verify with publicKey, 2 when it does, 0 when the answer
	 * carries no signed result (an unpaid answer has none).
	 */
	final int checkSign(String publicKey)
	{
		try
		{
			String result = getValue(content, "result");
			int signContentEnd = result.indexOf("&sign_type=");
			if (signContentEnd < 0)
				return RESULT_INVALID_PARAM;
			String signContent = result.substring(0, signContentEnd);
			int signStart = result.indexOf("&sign=");
			if (signStart < 0)
				return RESULT_INVALID_PARAM;
			String sign = result.substring(signStart + "&sign=".length());
			int signEnd = sign.indexOf("&");
			if (signEnd >= 0)
				sign = sign.substring(0, signEnd);
			sign = sign.replace("\"", "");
			if (!ApiHelper.verifySignature(signContent, sign, publicKey))
				return RESULT_CHECK_SIGN_FAILED;
			return RESULT_CHECK_SIGN_SUCCEED;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return RESULT_INVALID_PARAM;
		}
	}
	
	// The text between "key={" and its closing "}" at the end of the answer or before ";".
	private static String getValue(String text, String key)
	{
		int start = text.indexOf(key + "={");
		if (start < 0)
			return "";
		start += key.length() + 2;
		int end = text.indexOf("};", start);
		if (end < 0)
			end = text.lastIndexOf("}");
		if (end < start)
			return "";
		return text.substring(start, end);
	}
}
