package gr.soltano.automaticExhange.dac2.v1.validator.app;

/**
 * What the submitter states beside the file: its VAT number (AFM), the submission year and
 * whether the file holds test data.
 */
public class ValidateProperties {

	private String afm;
	private String submissionYear;
	private boolean testData;

	public String getAfm() {
		return afm;
	}

	public void setAfm(String afm) {
		this.afm = afm;
	}

	public String getSubmissionYear() {
		return submissionYear;
	}

	public void setSubmissionYear(String submissionYear) {
		this.submissionYear = submissionYear;
	}

	public boolean isTestData() {
		return testData;
	}

	public void setTestData(boolean testData) {
		this.testData = testData;
	}

}
