package oecd.ties.csm.v2;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: oecd.ties.csm.v2
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link FileErrorType }
	 * 
	 */
	public FileErrorType createFileErrorType() {
		return new FileErrorType();
	}

	/**
	 * Create an instance of {@link OriginalMessageType }
	 * 
	 */
	public OriginalMessageType createOriginalMessageType() {
		return new OriginalMessageType();
	}

	/**
	 * Create an instance of {@link RecordErrorType }
	 * 
	 */
	public RecordErrorType createRecordErrorType() {
		return new RecordErrorType();
	}

	/**
	 * Create an instance of {@link FileMetaDataType }
	 * 
	 */
	public FileMetaDataType createFileMetaDataType() {
		return new FileMetaDataType();
	}

	/**
	 * Create an instance of {@link MessageSpecType }
	 * 
	 */
	public MessageSpecType createMessageSpecType() {
		// This MessageSpecType is the csm.v2 type. It is distinct from the crs.v2 class with the
		// same simple name, and the two are not interchangeable.
		return new MessageSpecType();
	}

	/**
	 * Create an instance of {@link RecordErrorType.FieldsInError }
	 * 
	 */
	public RecordErrorType.FieldsInError createRecordErrorTypeFieldsInError() {
		// The nested FieldsInError is created through its own method, named by joining the outer
		// and inner class names.
		return new RecordErrorType.FieldsInError();
	}

	/**
	 * Create an instance of {@link ValidationErrorsType }
	 * 
	 */
	public ValidationErrorsType createValidationErrorsType() {
		return new ValidationErrorsType();
	}

	/**
	 * Create an instance of {@link ErrorDetailType }
	 * 
	 */
	public ErrorDetailType createErrorDetailType() {
		return new ErrorDetailType();
	}

	/**
	 * Create an instance of {@link CRSStatusMessageOECD }
	 * 
	 */
	public CRSStatusMessageOECD createCRSStatusMessageOECD() {
		return new CRSStatusMessageOECD();
	}

	/**
	 * Create an instance of {@link ValidationResultType }
	 * 
	 */
	public ValidationResultType createValidationResultType() {
		return new ValidationResultType();
	}

	/**
	 * Create an instance of {@link CrsMessageStatusType }
	 * 
	 */
	public CrsMessageStatusType createCrsMessageStatusType() {
		return new CrsMessageStatusType();
	}

}
