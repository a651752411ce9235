package gr.soltano.automaticExchange.validator.common;

/**
 * One validation error: its code and, where there is one, its source (a DocRefId or the schema
 * message).
 */
public class XMLError {

	private String errorCode;
	private String errorSrc;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorSrc() {
		return errorSrc;
	}

	public void setErrorSrc(String errorSrc) {
		this.errorSrc = errorSrc;
	}

}
