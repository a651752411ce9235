package gr.soltano.automaticExchange.validator.common;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventLocator;

/**
 * Turns a JAXB validation event into text and into an XMLError.
 */
public class ValidationEvent2Message {

	/**
	 * The event's message followed by its line and column, where the event has a locator.
	 */
	public static String createMessage(ValidationEvent event) {
		ValidationEventLocator locator = event.getLocator();
		if (locator == null) {
			return event.getMessage();
		}
		return event.getMessage() + " (line " + locator.getLineNumber() + ", column " + locator.getColumnNumber() + ")";
	}

	public static XMLError createXMLError(ValidationEvent event, String code) {
		XMLError error = new XMLError();
		error.setErrorCode(code);
		error.setErrorSrc(createMessage(event));
		return error;
	}

}
