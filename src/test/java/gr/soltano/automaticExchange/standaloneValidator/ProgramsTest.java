/*
 * Runs CrsValidatorApp and ValidatorApp as separate JVM processes, because their mains end in
 * System.exit, and compares the exact lines each one prints. The cases cover the sample file, a
 * wrong year with test data, the version flag and too few arguments. The run helper builds the
 * java command from the current java.home and class path and appends the program's arguments. It
 * reads the whole of standard output into memory before waiting, asserts exit status 0, and only
 * then splits the text into lines.
 */
package gr.soltano.automaticExchange.standaloneValidator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.ProcessBuilder.Redirect;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Both programs, each run in a child JVM on the test class path, as their mains end in System.exit.
 */
public class ProgramsTest {

	private static final String SAMPLE = "src/test/resources/crs-sample.xml";
	private static final String VALIDATOR_APP = "gr.soltano.automaticExhange.dac2.v1.validator.app.ValidatorApp";

	/** The lines that the program prints on standard output; it must exit with status 0. */
	private static List<String> run(String mainClass, String... args) throws Exception {
		// Uses the same JVM binary and class path as the test run. UTF-8 is forced so that the
		// Greek descriptions are written in the encoding that is used to read them back.
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), mainClass));
		command.addAll(Arrays.asList(args));
		// Standard error goes to the test's own console, so only standard output is captured and
		// compared.
		Process process = new ProcessBuilder(command).redirectError(Redirect.INHERIT).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = process.getInputStream();
		byte[] buffer = new byte[8192];
		// Output is read to the end before waitFor, so a child that fills its output pipe cannot
		// block.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		assertEquals(0, process.waitFor());
		// Splitting on an optional carriage return before the newline gives the same list for
		// Windows and Unix line endings, and a final newline adds no empty element because split
		// drops trailing empty strings.
		return Arrays.asList(out.toString("UTF-8").split("\r?\n"));
	}

	@Test
	public void crsValidatorAppReportsAValidFile() throws Exception {
		// Year 2025 and live data ("n") match the sample, so only the banner and the no-errors
		// line appear; the doubled space and the trailing space belong to the expected text.
		assertEquals(Arrays.asList("New validator", SAMPLE + ":no errors found. Please notice that some Business Rules (e.g. those that require access to the submission system database) cannot be validated  "),
				run(CrsValidatorApp.class.getName(), SAMPLE, "123456789", "2025", "n"));
	}

	@Test
	public void crsValidatorAppPrintsOneLineAnErrorWithItsGreekDescription() throws Exception {
		// Year 2024 triggers gr00002, which has no DocRefId, so its third field is a single space.
		// Test data ("y") with OECD1 records gives one 50011 for the FI and one for each of the
		// two accounts.
		List<String> lines = run(CrsValidatorApp.class.getName(), SAMPLE, "123456789", "2024", "y");
		assertEquals(Arrays.asList("New validator", "Error Code|ErrorDescription|DocRefId if applicable",
				"gr00002|Το έτος αναφοράς (ReportingPeriod) πρέπει να είναι ίδιο με το έτος υποβολής.| ",
				"50011|Σε δοκιμαστικά δεδομένα το DocTypeIndic πρέπει να είναι OECD10 έως OECD13.|GR2025123456789FI0001",
				"50011|Σε δοκιμαστικά δεδομένα το DocTypeIndic πρέπει να είναι OECD10 έως OECD13.|GR2025123456789AR0001DE",
				"50011|Σε δοκιμαστικά δεδομένα το DocTypeIndic πρέπει να είναι OECD10 έως OECD13.|GR2025123456789AR0002FR"), lines);
	}

	@Test
	public void crsValidatorAppPrintsItsVersionAndUsage() throws Exception {
		List<String> version = run(CrsValidatorApp.class.getName(), "-v");
		// The version is matched by pattern, a digit followed by word characters, dots or dashes,
		// so the test does not depend on the build's version.
		assertTrue(version.toString(), version.get(0).matches("CrsValidatorApp application version is: \\d[\\w.-]*"));
		List<String> usage = Arrays.asList("Usage: java -jar CrsValidatorApp.jar filenameToRead  companyVatNumber submissionYear testData(y/n) or -v to see application version");
		// Two arguments, or one, instead of four both print only the usage line and still exit
		// with status 0, since run asserts that.
		assertEquals(usage, run(CrsValidatorApp.class.getName(), SAMPLE, "123456789"));
		assertEquals(usage, run(CrsValidatorApp.class.getName(), SAMPLE));
	}

	@Test
	public void validatorAppRunsItsRequestAndPrintsItsVersionAndUsage() throws Exception {
		// Given a file name, ValidatorApp prints only Hello World.
		assertEquals(Arrays.asList("Hello World"), run(VALIDATOR_APP, SAMPLE));
		List<String> version = run(VALIDATOR_APP, "-V");
		assertTrue(version.toString(), version.get(0).matches("dac2Validator version is: \\d[\\w.-]*"));
		// With no argument, only the usage line is printed.
		assertEquals(Arrays.asList("Usage: dac2Validator filenameToRead  or -v to see application version"), run(VALIDATOR_APP));
	}

}
