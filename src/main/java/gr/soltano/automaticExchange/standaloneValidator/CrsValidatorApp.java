/*
 * Runs a command-line check of one XML file. It first reads app.properties from the classpath.
 * Then, by the arguments, it prints usage, prints application.version, or builds a
 * ValidateProperties and calls runOnRequest. runOnRequest calls parseFile, which hands the file to
 * a new Dac2Validator. runOnRequest then prints each returned XMLError as a pipe-separated line,
 * with its description looked up through a Spring context built from application.xml.
 */
package gr.soltano.automaticExchange.standaloneValidator;

import gr.soltano.automaticExchange.validator.common.XMLError;
import gr.soltano.automaticExhange.dac2.v1.validator.app.Dac2Validator;
import gr.soltano.automaticExhange.dac2.v1.validator.app.ValidateProperties;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;

public class CrsValidatorApp {

	private static BeanFactory factory;
	private static AbstractApplicationContext appContext;

	/**
	 * An IOException while loading app.properties is swallowed, so appProperties stays empty and
	 * the -v branch prints the "Cannot find" line. A missing resource arrives as
	 * FileNotFoundException, which is a subclass of IOException, so it takes this path too.
	 */
	public static void main(String[] args) throws Exception {

                ClassPathResource resource = new ClassPathResource("app.properties");
	        Properties appProperties = new Properties();
	        // The stream starts as null so that the finally block can tell whether getInputStream
	        // succeeded. close() can itself throw IOException, which leaves main through its
	        // throws clause.
	        InputStream inputStream = null;
	        try {
	                inputStream = resource.getInputStream();
			// load the inputStream using the Properties
	                appProperties.load(inputStream);
	        } catch (IOException e) {
	                // nothing to do
	        } finally {
	                if (inputStream != null) {
	                        inputStream.close();
	                }
	       	}
		
		// Zero arguments, or one that is not -v, also print usage. Four arguments are, in order, the
		// file, the VAT number, the year and the test flag.
		if ((args.length != 4) && !((args.length == 1) && args[0].equalsIgnoreCase("-v"))) {
			System.out.println("Usage: java -jar CrsValidatorApp.jar filenameToRead  companyVatNumber submissionYear testData(y/n) or -v to see application version");
		} else if (args[0].equalsIgnoreCase("-v") || args[0].equalsIgnoreCase("-V")) {
			// getProperty returns null when the key is absent, and that includes the case where
			// loading failed above.
			if(appProperties.getProperty("application.version")!=null) {
		                System.out.println("CrsValidatorApp application version is: " + appProperties.getProperty("application.version"));
			} else {
				System.out.println("Cannot find CrsValidatorApp application version");
			}
		} else {
			CrsValidatorApp app = new CrsValidatorApp();
			String filenameToParse = args[0];
			ValidateProperties vProperties = new ValidateProperties();
			vProperties.setAfm(args[1]);
			vProperties.setSubmissionYear(args[2]);
			// Only y or Y sets test data. Any other value, such as "yes" or "n", leaves it false.
			if(args[3].equalsIgnoreCase("y")) {
				vProperties.setTestData(true);
			} else {
				vProperties.setTestData(false);
			}
			app.runOnRequest(filenameToParse,vProperties);
		}
		// The exit status is 0 whether usage, the version, errors or no errors were printed; a
		// validation that could not run exits with 1 in runOnRequest.
		System.exit(0);
		
	}

	private void runOnRequest(String filenameToParse, ValidateProperties vProperties) {
		Locale locale = new Locale("el","GR");
		// The context is built before the file is parsed. If application.xml cannot be loaded, the
		// BeansException leaves main before any validation runs.
		ApplicationContext context = new ClassPathXmlApplicationContext("application.xml");
		List<XMLError> errors = parseFile(filenameToParse, vProperties);
		// A null from parseFile, after a caught exception, means that the file was not validated.
		if (errors == null) {
			System.out.println(filenameToParse+":could not be validated");
			System.exit(1);
		} else if (errors.isEmpty()) {
			System.out.println(filenameToParse+":no errors found. Please notice that some Business Rules (e.g. those that require access to the submission system database) cannot be validated  ");
		} else {
			// The header gives the three columns that each error line below repeats: code,
			// description and source.
			System.out.println("Error Code"+"|"+"ErrorDescription"+"|"+"DocRefId if applicable");
			for (XMLError error : errors) {
				try {
				// The message key is "xml.validation.error." followed by the code, so code X looks
				// up xml.validation.error.X in the el_GR locale with no arguments. A null source
				// prints as one space so that every line keeps three columns.
				System.out.println(error.getErrorCode() + "|" + context.getMessage("xml.validation.error."+error.getErrorCode(), null, locale) + "|" + (((error.getErrorSrc() == null) ? " " : error.getErrorSrc())));
				} catch (NoSuchMessageException e) {
					System.out.println(error.getErrorCode()+"|"+"Unknown Error Description" + "|" +(((error.getErrorSrc() == null) ? " " : error.getErrorSrc())));
				}
			}
			
		}
	}

	/**
	 * Builds a new Dac2Validator on every call and returns its list as is. A null returned by
	 * validateXml comes back as null, just like a caught exception. Errors, which are not
	 * Exceptions, are not caught here.
	 */
	public List<XMLError> parseFile(String filename, ValidateProperties vProperties) {
		List<XMLError> errors = new ArrayList<XMLError>();

		Dac2Validator validator = new Dac2Validator();

		try {
				// No existence check is made here. A missing path fails inside validateXml and
				// ends in one of the catches below.
				File initialFile = new File(filename);
				errors = validator.validateXml(initialFile, vProperties);
				return errors;

		} catch (BeansException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
