/*
 * Exercises the validator's entry points against the sample and broken variants: the File and
 * stream overloads with and without properties, the validateXmltest pair and
 * Dac2ValidatorTest.validateXSD. The cases pin the codes for schema events (00001), unreadable
 * input as a File (50007) or a stream (00000), and a non-UTF-8 file (gr99000). They also pin the
 * cap of 1000 errors and the Error thrown by the two snapshot constructors.
 */
package gr.soltano.automaticExhange.dac2.v1.validator.app;

import static gr.soltano.automaticExhange.dac2.v1.validator.app.CrsSample.XML;
import static gr.soltano.automaticExhange.dac2.v1.validator.app.CrsSample.codes;
import static gr.soltano.automaticExhange.dac2.v1.validator.app.CrsSample.file;
import static gr.soltano.automaticExhange.dac2.v1.validator.app.CrsSample.props;
import static gr.soltano.automaticExhange.dac2.v1.validator.app.CrsSample.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gr.soltano.automaticExchange.validator.common.XMLError;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Dac2Validator's library calls, Dac2ValidatorTest.validateXSD and the old snapshots, with the
 * error paths that they share.
 */
public class Dac2ValidatorJobsTest {

	/** What the generic rule set reports for the sample: SendingCompanyIN without an AFM, residences outside GR. */
	private static final List<String> GENERIC = Arrays.asList("10081", "60011", "60012", "60011");

	/** The sample without MessageType, which the schema requires. */
	private static final String SCHEMA_BROKEN = with("<crs:MessageType>CRS</crs:MessageType>", "");

	/**
	 * JUnit 4 creates a new test instance for each test method, so each case gets its own
	 * validator.
	 */
	private final Dac2Validator validator = new Dac2Validator();

	/**
	 * Wraps the text as UTF-8 bytes for the stream overloads.
	 */
	private static ByteArrayInputStream stream(String xml) {
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void validFileWithPropertiesHasNoErrors() throws Exception {
		// The sample with matching properties passes all checks.
		assertEquals(Arrays.asList(), codes(validator.validateXml(new File(CrsSample.PATH), props())));
	}

	@Test
	public void fileWithoutPropertiesRunsTheGenericRules() throws Exception {
		List<XMLError> errors = validator.validateXml(new File(CrsSample.PATH));
		assertEquals(GENERIC, codes(errors));
		// The second error, the first 60011, carries the DocRefId of the DE account.
		assertEquals("GR2025123456789AR0001DE", errors.get(1).getErrorSrc());
	}

	@Test
	public void streamWithPropertiesRunsTheSameChecks() throws Exception {
		assertEquals(Arrays.asList(), codes(validator.validateXml(stream(XML), props())));
		// The stream overload applies the submission year check too.
		assertEquals(Arrays.asList("gr00002"), codes(validator.validateXml(stream(XML), props("2024", false))));
	}

	@Test
	public void testOverloadsRunTheCrsSchemaAndTheGenericRules() throws Exception {
		// Both test overloads give the same generic codes as validateXml without properties.
		assertEquals(GENERIC, codes(validator.validateXmltest(new File(CrsSample.PATH))));
		assertEquals(GENERIC, codes(validator.validateXmltest(stream(XML))));
	}

	@Test
	public void schemaEventsBecome00001WithTheirMessage() throws Exception {
		List<XMLError> errors = validator.validateXml(file(SCHEMA_BROKEN), props());
		// The schema error ends unmarshalling, so the File overload adds 50007 before the event.
		assertEquals(Arrays.asList("50007", "00001"), codes(errors));
		String message = errors.get(1).getErrorSrc();
		assertTrue(message, message.startsWith("cvc-complex-type.2.4.a") && message.contains("MessageType") && message.contains("(line 1, column"));

		// The test overloads report only the event, without 50007.
		assertEquals(Arrays.asList("00001"), codes(validator.validateXmltest(file(SCHEMA_BROKEN))));
		assertEquals(Arrays.asList("00001"), codes(validator.validateXmltest(stream(SCHEMA_BROKEN))));
		// The stream overload reports the ended unmarshalling as 00000.
		assertEquals(Arrays.asList("00000", "00001"), codes(validator.validateXml(stream(SCHEMA_BROKEN), props())));
	}

	@Test
	public void aFileThatIsNotUtf8GivesGr99000() throws Exception {
		// ISO-8859-7 encodes the Greek text as bytes that are not valid UTF-8, so the File and
		// stream overloads both give only gr99000.
		byte[] greek = XML.getBytes("ISO-8859-7");
		assertEquals(Arrays.asList("gr99000"), codes(validator.validateXml(file(greek), props())));
		assertEquals(Arrays.asList("gr99000"), codes(validator.validateXml(new ByteArrayInputStream(greek), props())));
	}

	@Test
	public void anUnreadableDocumentGives50007Or00000OnTheStream() throws Exception {
		// A missing file gives 50007 alone, with no event.
		assertEquals(Arrays.asList("50007"), codes(validator.validateXml(new File("no-such-file.xml"), props())));
		// The parser's own error comes as an event too.
		assertEquals(Arrays.asList("50007", "00001"), codes(validator.validateXml(file("not xml"), props())));
		assertEquals(Arrays.asList("00000", "00001"), codes(validator.validateXml(stream("not xml"), props())));
	}

	@Test
	public void moreThan1000ErrorsAreCutToTheFirst1000AndAMarker() throws Exception {
		// Each copy of the individual's account gives one 60011 under the generic rules.
		int start = XML.indexOf("<crs:AccountReport>");
		// The first AccountReport ends where the second begins; a thousand copies of it are
		// inserted in front of it.
		int end = XML.indexOf("<crs:AccountReport>", start + 1);
		StringBuilder accounts = new StringBuilder();
		for (int i = 0; i < 1000; i++) {
			accounts.append(XML, start, end);
		}
		String xml = XML.substring(0, start) + accounts + XML.substring(start);

		// The full list would hold 1004 codes: 10081, one 60011 per copy, then the sample's 60011,
		// 60012, 60011. The first 1000 are kept and moreErrorsExist is appended as the 1001st.
		List<String> codes = codes(validator.validateXml(file(xml)));
		assertEquals(1001, codes.size());
		assertEquals("10081", codes.get(0));
		assertEquals("60011", codes.get(999));
		assertEquals("moreErrorsExist", codes.get(1000));
	}

	@Test
	public void validateXsdPrintsEachSchemaEvent() throws Exception {
		// System.out is swapped to capture the printed messages and is restored in finally, even
		// when an assertion fails.
		PrintStream out = System.out;
		ByteArrayOutputStream broken = new ByteArrayOutputStream();
		ByteArrayOutputStream valid = new ByteArrayOutputStream();
		List<String> messages;
		try {
			System.setOut(new PrintStream(broken, true, "UTF-8"));
			messages = new Dac2ValidatorTest().validateXSD(file(SCHEMA_BROKEN));
			System.setOut(new PrintStream(valid, true, "UTF-8"));
			// The valid sample prints nothing and returns an empty list.
			assertEquals(Arrays.asList(), new Dac2ValidatorTest().validateXSD(new File(CrsSample.PATH)));
		} finally {
			System.setOut(out);
		}
		// The caller gets each printed message in the list too.
		assertEquals(1, messages.size());
		assertTrue(messages.get(0), messages.get(0).startsWith("cvc-complex-type.2.4.a"));
		// The single event is printed as one line.
		assertEquals(messages.get(0) + System.lineSeparator(), broken.toString("UTF-8"));
		assertEquals("", valid.toString("UTF-8"));
	}

	@Test
	public void theOldSnapshotsThrowAsWritten() {
		try {
			// Each snapshot's constructor throws an Error whose message starts with the text
			// checked in the catch.
			new Dac2Validator2_withoutCheckingEachControlling();
			fail();
		} catch (Error e) {
			assertTrue(e.getMessage().startsWith("Unresolved compilation problems"));
		}
		try {
			new Dac2Validator2beforeUTF8Malformed();
			fail();
		} catch (Error e) {
			assertTrue(e.getMessage().startsWith("Unresolved compilation problems"));
		}
	}

}
