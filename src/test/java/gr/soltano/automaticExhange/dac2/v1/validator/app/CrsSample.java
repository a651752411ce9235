package gr.soltano.automaticExhange.dac2.v1.validator.app;

import static org.junit.Assert.assertTrue;

import gr.soltano.automaticExchange.validator.common.XMLError;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The tests' valid CRS v2.0 document (src/test/resources/crs-sample.xml), its variants made by
 * replacing text, and the codes that Dac2Validator reports for them.
 */
public class CrsSample {

	public static final String PATH = "src/test/resources/crs-sample.xml";
	/** The sample on one line, with no white space between its tags. */
	public static final String XML = read().replaceAll(">\\s+<", "><");

	private static String read() {
		try {
			return new String(Files.readAllBytes(Paths.get(PATH)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The sample with each pair (text, replacement) replaced in turn; each text must occur. */
	public static String with(String... pairs) {
		String xml = XML;
		for (int i = 0; i < pairs.length; i += 2) {
			assertTrue("not in the sample: " + pairs[i], xml.contains(pairs[i]));
			xml = xml.replace(pairs[i], pairs[i + 1]);
		}
		return xml;
	}

	/** The submitter of the sample: VAT number 123456789, year 2025, live data. */
	public static ValidateProperties props() {
		return props("2025", false);
	}

	public static ValidateProperties props(String year, boolean testData) {
		ValidateProperties properties = new ValidateProperties();
		properties.setAfm("123456789");
		properties.setSubmissionYear(year);
		properties.setTestData(testData);
		return properties;
	}

	public static File file(String xml) throws IOException {
		return file(xml.getBytes(StandardCharsets.UTF_8));
	}

	public static File file(byte[] bytes) throws IOException {
		File file = File.createTempFile("crs", ".xml");
		file.deleteOnExit();
		Files.write(file.toPath(), bytes);
		return file;
	}

	public static List<String> codes(List<XMLError> errors) {
		List<String> codes = new ArrayList<String>();
		for (XMLError error : errors) {
			codes.add(error.getErrorCode());
		}
		return codes;
	}

	/** The codes of validateXml(File, ValidateProperties), the call that CrsValidatorApp makes. */
	public static List<String> codes(String xml, ValidateProperties properties) throws Exception {
		return codes(new Dac2Validator().validateXml(file(xml), properties));
	}

}
