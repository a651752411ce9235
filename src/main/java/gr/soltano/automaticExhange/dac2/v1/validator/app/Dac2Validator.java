/*
 * Checks CRS XML messages in two stages: JAXB unmarshalling into a CRSOECD tree, validated against
 * a schema while it reads, and then validateBusinessRules walking that tree. Each public entry
 * point builds a fresh SchemaFactory, Schema, JAXBContext and Unmarshaller, attaches a
 * ValidationEventCollector, and parses through secureSource. Collected schema events become 00001
 * entries. Unmarshalling failures become gr99000, 50007 or 00000, depending on the overload and
 * the cause. Business rules run only when no event was collected and a report came back, and their
 * codes are appended to the same list. Every entry point caps the result at 1000 entries plus one
 * moreErrorsExist marker; the only state shared between calls is the strict UTF-8 decoder field.
 */
package gr.soltano.automaticExhange.dac2.v1.validator.app;

import gr.soltano.automaticExchange.validator.common.IBAN;
import gr.soltano.automaticExchange.validator.common.ValidationEvent2Message;
import gr.soltano.automaticExchange.validator.common.XMLError;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.MalformedInputException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.util.ValidationEventCollector;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oecd.ties.commontypesfatcacrs.v2.AcctNumberTypeEnumType;
import oecd.ties.commontypesfatcacrs.v2.AddressType;
import oecd.ties.commontypesfatcacrs.v2.NameOrganisationType;
import oecd.ties.commontypesfatcacrs.v2.TINType;
import oecd.ties.crs.v2.CRSOECD;
import oecd.ties.crs.v2.ControllingPersonType;
import oecd.ties.crs.v2.CorrectableAccountReportType;
import oecd.ties.crs.v2.CorrectableOrganisationPartyType;
import oecd.ties.crs.v2.CrsAcctHolderTypeEnumType;
import oecd.ties.crs.v2.CrsBodyType;
import oecd.ties.crs.v2.CrsMessageTypeIndicEnumType;
import oecd.ties.crs.v2.NamePersonType;
import oecd.ties.crs.v2.OrganisationINType;
import oecd.ties.crs.v2.OrganisationPartyType;
import oecd.ties.crs.v2.PersonPartyType;
import oecd.ties.crsstf.v5.OECDDocTypeIndicEnumType;
import oecd.ties.crsstf.v5.OECDNameTypeEnumType;
import oecd.ties.isocrstypes.v1.CountryCodeType;

import org.apache.commons.validator.routines.checkdigit.ISINCheckDigit;
import org.apache.log4j.Logger;
import org.springframework.core.io.ClassPathResource;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Except for the decoder field, every schema, context, unmarshaller and error list is local to one
 * call, so calls do not see each other's results.
 */
public class Dac2Validator {
     static Logger logger = Logger.getLogger(Dac2Validator.class);
      private static final String EL_PREFIX = "GR";
	/**
	 * REPORT makes malformed or unmappable bytes throw MalformedInputException instead of being
	 * replaced silently; the validateXml catch blocks look for that exception as the cause to
	 * report gr99000. A CharsetDecoder holds state during a decode and this one instance serves
	 * every call, so calls on one Dac2Validator need to run one at a time.
	 */
	final CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder()
	        .onMalformedInput(CodingErrorAction.REPORT)
	        .onUnmappableCharacter(CodingErrorAction.REPORT);

    // parser source with external entities disabled
    private SAXSource secureSource(InputSource inputSource) throws ParserConfigurationException, SAXException {
	// A new factory and parser are made for every document, so no parser configuration or state is
	// carried from one call to the next.
	SAXParserFactory parserFactory = SAXParserFactory.newInstance();
	// Namespace awareness is needed so that the element names JAXB receives carry the CRS
	// namespaces the schema and the CRSOECD bindings expect.
	parserFactory.setNamespaceAware(true);
	// setFeature throws SAXNotRecognizedException or SAXNotSupportedException for a feature the
	// parser lacks. In the validateXml overloads, secureSource is called inside the catch-all
	// around unmarshal, so such a failure is reported as 50007 or 00000 rather than escaping.
	parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	// The returned source pairs the configured reader with the caller's input. Unmarshal drives
	// the parse, so nothing is read until then.
	return new SAXSource(parserFactory.newSAXParser().getXMLReader(), inputSource);
    }

    /**
     * A null ValidateProperties selects one side of the business rules. Checks gated on non-null
     * properties, such as the gr-series prefix and country checks, are skipped. The null-only
     * checks run instead: 10131 for message types other than 701 and 702, and 60011 and 60012 for
     * residence countries that differ from the message's receiving country.
     */
    public List<XMLError> validateXml(File file) throws ParserConfigurationException, IOException {
	return validateXml(file, null);
    }

    /**
     * Within this overload, getInputStream on a missing XSD throws IOException and it escapes,
     * while SAXException and JAXBException from schema or context building are only logged. A
     * runtime exception raised inside validateBusinessRules is not caught either and reaches the
     * caller.
     */
    public List<XMLError> validateXml(File file, ValidateProperties validateProperties)
	    throws ParserConfigurationException, IOException {
	// Every error found in this call is collected in this one list: set-up codes, schema events
	// and business-rule codes alike.
	List<XMLError> errorList = new ArrayList<XMLError>();

	try {
	    // A new factory and Schema are built for every call; nothing here is cached between
	    // documents.
	    SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		// This goes to standard output, not to the logger, on every call.
		System.out.println("New validator");
		// The five XSDs are read as classpath resources from the schemaDAC2 folder; the same five
		// names are repeated in the stream overload.
		ClassPathResource crsSchema = new ClassPathResource("schemaDAC2/CrsXML_v2.0.xsd");
		ClassPathResource cFCShchema = new ClassPathResource("schemaDAC2/CommonTypesFatcaCrs_v2.0.xsd");
		ClassPathResource fTCTypesSchema = new ClassPathResource("schemaDAC2/FatcaTypes_v1.2.xsd");
		ClassPathResource sTFTypesSchema = new ClassPathResource("schemaDAC2/oecdcrstypes_v5.0.xsd");
		ClassPathResource iSOTypesSchema = new ClassPathResource("schemaDAC2/isocrstypes_v1.1.xsd");
		Source schemaFile = new StreamSource(crsSchema.getInputStream());
		Source cFCShchemaFile = new StreamSource(cFCShchema.getInputStream());
		Source fTCTypesSchemaFile = new StreamSource(fTCTypesSchema.getInputStream());
		Source sTFTypesSchemaFile = new StreamSource(sTFTypesSchema.getInputStream());
		Source iSOTypesSchemaFile = new StreamSource(iSOTypesSchema.getInputStream());
		// newSchema(Source[]) combines the five sources into one Schema. The type schemas whose
		// bound classes the CRS model imports come ahead of the CRS message schema, which is last.
		Source[] schemaFiles = new Source[] {iSOTypesSchemaFile,sTFTypesSchemaFile,cFCShchemaFile,fTCTypesSchemaFile,schemaFile};
		Schema schema = factory.newSchema(schemaFiles); // pass an array of resources

		// The context is bound to CRSOECD, so a document whose root does not map to that class
		// fails to unmarshal or cast and is handled by the catch below.
		JAXBContext jc = JAXBContext.newInstance(CRSOECD.class);
		Unmarshaller unmarshaller = jc.createUnmarshaller();
		// With a schema set, unmarshal validates as it reads, and every problem is passed to the
		// event handler set below.
		unmarshaller.setSchema(schema);

		// setup a validation event handler to collect all the errors
		ValidationEventCollector validationCollector = new ValidationEventCollector();
		// ValidationEventCollector records every event. With a schema set, JAXB makes a schema
		// error fatal, so unmarshalling stops at the first one and its event is reported below.
		unmarshaller.setEventHandler(validationCollector);
		
		// Stays null when unmarshalling throws, which is what keeps validateBusinessRules from
		// running on a partial tree.
		CRSOECD report;
		try {
			
			
			 // Giving the parser characters instead of bytes means the encoding named in the XML
			 // declaration is not used. Every file is decoded as UTF-8 by the strict decoder, and
			 // a file that cannot be opened throws here into the catch below.
			 InputStream in = new FileInputStream(file);
			    Reader reader =
			            new InputStreamReader(in, decoder);
			 // The cast happens after unmarshal returns, so a root of another type fails here with
			 // ClassCastException and also lands in the catch.
			 report = (CRSOECD) unmarshaller.unmarshal(secureSource(new InputSource(reader)));

		}
		catch(Exception e) {
            // Only the direct cause is inspected. A MalformedInputException wrapped one level deep
            // gives gr99000, but the same exception nested deeper, or thrown bare, falls to the
            // 50007 branch.
            if(e!=null && e.getCause()!=null && (e.getCause() instanceof MalformedInputException)  ) {
		        XMLError error = new XMLError();
				// gr99000 is the single code for input that is not valid UTF-8; no position or
				// source is recorded on it.
				error.setErrorCode("gr99000");

				logger.debug("SAXP error: Found gr99000 error");
				errorList.add(error);
            	
            }
            else {
    			logger.debug("SAXP error");
    			e.printStackTrace();
    	        XMLError error = new XMLError();
    			// 50007 covers every other failure here: an unreadable file, a wrong root type, a
    			// parser set-up failure, or a parse stopped by a schema problem. Collected events
    			// are still added below, so one run can carry 50007 together with 00001 entries.
    			error.setErrorCode("50007");

    			logger.debug("SAXP error: Found 50007 error");
    			errorList.add(error);
            }
            // Clearing the report keeps a partly built tree from reaching the business rules.
            report = null;
        }

		// Any recorded event, warnings included, blocks the business rules. A document therefore
		// gets either schema errors or rule errors, not both.
		if (validationCollector.hasEvents()) {
		    for (ValidationEvent event : validationCollector.getEvents()) {
				logger.debug(ValidationEvent2Message.createMessage(event));
				// Each event becomes exactly one list entry, built by ValidationEvent2Message with
				// 00001 as the code argument.
				errorList.add(ValidationEvent2Message.createXMLError(event, "00001"));
		    }
		} else {
		    logger.debug("no errors in  " + file.getName());
		    if(report != null) {
		    	// Reached only with zero events and a non-null report. Rule errors are appended
		    	// after any earlier entries, and there are normally none at this point.
		    	errorList.addAll(validateBusinessRules(report,validateProperties));
		    }
		}

	    
	} catch (SAXException e) {
	    // A schema that cannot be compiled is only logged, so the caller receives whatever the
	    // list holds, which can be empty.
	    logger.debug("SAXP error");
	    e.printStackTrace();
	} catch (JAXBException e) {
		e.printStackTrace();
	    logger.debug("JAXB error ");
	} 

	logger.debug("return number of errors is " + errorList.size());
	// Worked example: 1500 collected errors become a view of the first 1000, and the marker is
	// appended through that view, giving 1001 entries with moreErrorsExist last. Lists of 1000 or
	// fewer are returned unchanged.
	if(errorList.size() > 1000) {
		// subList returns a view of the backing ArrayList, and the add below goes through that
		// view into the backing list at index 1000.
		errorList = errorList.subList(0, 1000);
        XMLError error = new XMLError();
		error.setErrorCode("moreErrorsExist");

		errorList.add(error);
	}
	return errorList;
    }

    /**
     * These are the same checks as the File overload, applied to an in-memory document. Here
     * validateBusinessRules runs inside the try, so a runtime exception from the rules is caught
     * and reported as 00000. A SAXException or JAXBException while building the schema or context is
     * also reported as 00000.
     */
    public List<XMLError> validateXml(ByteArrayInputStream bais , ValidateProperties validateProperties)
    	    throws ParserConfigurationException, IOException {
    	// Every entry is added to this list: schema events, set-up codes and rule codes alike.
    	List<XMLError> errorList = new ArrayList<XMLError>();
    	
    	try {
    	    // The same five schemas, in the same order, are combined as in the File overload.
    	    SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
    	    ClassPathResource crsSchema = new ClassPathResource("schemaDAC2/CrsXML_v2.0.xsd");
    		ClassPathResource cFCShchema = new ClassPathResource("schemaDAC2/CommonTypesFatcaCrs_v2.0.xsd");
    		ClassPathResource fTCTypesSchema = new ClassPathResource("schemaDAC2/FatcaTypes_v1.2.xsd");
    		ClassPathResource sTFTypesSchema = new ClassPathResource("schemaDAC2/oecdcrstypes_v5.0.xsd");
    		ClassPathResource iSOTypesSchema = new ClassPathResource("schemaDAC2/isocrstypes_v1.1.xsd");
    		Source schemaFile = new StreamSource(crsSchema.getInputStream());
    		Source cFCShchemaFile = new StreamSource(cFCShchema.getInputStream());
    		Source fTCTypesSchemaFile = new StreamSource(fTCTypesSchema.getInputStream());
    		Source sTFTypesSchemaFile = new StreamSource(sTFTypesSchema.getInputStream());
    		Source iSOTypesSchemaFile = new StreamSource(iSOTypesSchema.getInputStream());
    		Source[] schemaFiles = new Source[] {iSOTypesSchemaFile,sTFTypesSchemaFile,cFCShchemaFile,fTCTypesSchemaFile,schemaFile};
    		Schema schema = factory.newSchema(schemaFiles); // pass an array of resources
    		
    		// Each call builds its own context and unmarshaller, so nothing is shared with the
    		// File overload or between calls.
    		JAXBContext jc = JAXBContext.newInstance(CRSOECD.class);
    		Unmarshaller unmarshaller = jc.createUnmarshaller();
    		unmarshaller.setSchema(schema);

    		// setup a validation event handler to collect all the errors
    		ValidationEventCollector validationCollector = new ValidationEventCollector();
    		unmarshaller.setEventHandler(validationCollector);
    		// Unlike the File overload, everything from unmarshal through validateBusinessRules
    		// sits inside this try.
    		try {
    		
    		// Decoding starts at the stream's current position. If the caller has already read
    		// part of bais, only the rest is parsed, and it is decoded strictly as UTF-8 whatever
    		// the XML declaration says.
    		Reader reader =
		            new InputStreamReader(bais, decoder);
    			// A root that does not bind to CRSOECD fails the cast and is handled by the catch
    			// below with code 00000.
    			CRSOECD report = (CRSOECD) unmarshaller.unmarshal(secureSource(new InputSource(reader)));

    			// The events are checked here only when unmarshal returned normally; when it
    			// throws, the catch below adds them.
    			if (validationCollector.hasEvents()) {
    			    for (ValidationEvent event : validationCollector.getEvents()) {
    					logger.debug(ValidationEvent2Message.createMessage(event));
    					errorList.add(ValidationEvent2Message.createXMLError(event, "00001"));
    			    }
    			} else {
    			    logger.debug("no errors in  stream");
    			    // If validateBusinessRules throws, addAll never runs. The rule errors gathered
    			    // so far are lost, and the catch leaves only 00000 in their place.
    			    if(report != null)
    			    	errorList.addAll(validateBusinessRules(report,validateProperties));
    			}

    		}
    		catch(Exception e) {
	            // The cause check works as in the File overload; only the fallback code differs,
	            // 00000 here instead of 50007.
	            if(e!=null && e.getCause()!=null && (e.getCause() instanceof MalformedInputException)  ) {
			        XMLError error = new XMLError();
					error.setErrorCode("gr99000");

					logger.debug("SAXP error: Found gr99000 error");
					errorList.add(error);
	            	
	            }
	            else {
	    			logger.debug("SAXP error");
	    			e.printStackTrace();
	    	        XMLError error = new XMLError();
	    			// This one code covers unreadable input, a wrong root type, parser set-up
	    			// failures and runtime exceptions from the rules.
	    			error.setErrorCode("00000");

	    			logger.debug("SAXP error: Found 00000 error");
	    			errorList.add(error);
	            }
	            // A schema error ends unmarshalling, so its event is reported here, as in the File overload.
	            for (ValidationEvent event : validationCollector.getEvents()) {
	            	errorList.add(ValidationEvent2Message.createXMLError(event, "00001"));
	            }
            
        }
    	    
    	} catch (SAXException e) {
    	    // From here on, set-up failures are reported as 00000 entries, whereas the File
    	    // overload only logs them.
    	    logger.debug("SAXP error");
    	    e.printStackTrace();
    	    XMLError error = new XMLError();
			error.setErrorCode("00000");

			logger.debug("SAXP error: Found 00000 error");
    	    errorList.add(error);
    	} catch (JAXBException e) {
    		e.printStackTrace();
		    XMLError error = new XMLError();
			error.setErrorCode("00000");

			logger.debug("JAXB error: Found 00000 error");
    	    errorList.add(error);
    	} 

    	logger.debug("return number of errors is " + errorList.size());
    	// The cap and the marker work as in the File overload: at most 1000 errors are kept,
    	// followed by moreErrorsExist.
    	if(errorList.size() > 1000) {
    		errorList = errorList.subList(0, 1000);
            XMLError error = new XMLError();
			error.setErrorCode("moreErrorsExist");

			errorList.add(error);
    	}
    	return errorList;
        }
    
    /**
     * The stream is read twice: once as text for the debug log, then again for validation after
     * reset. It depends on bais being reset to where validation should start.
     */
    public List<XMLError> validateXmltest(ByteArrayInputStream bais) throws ParserConfigurationException, IOException {
    	List<XMLError> errorList = new ArrayList<XMLError>();
    	
    	try {
    		BufferedReader br = null;

    		 StringBuilder sb = new StringBuilder();

    		 try {

    		  // This reader uses the platform default charset, and readLine drops line endings.
    		  // The logged text can therefore differ from the document, but it is used only for
    		  // logging.
    		  br = new BufferedReader(new InputStreamReader(bais));

    		  String line;
    		  while ((line = br.readLine()) != null) {
    		   sb.append(line);
    		  }

    		 } catch (IOException e) {
    		  e.printStackTrace();
    		 } 
    		 // back to the start, so that the document is read again for validation
    		 bais.reset();
    		 
    		 logger.debug("---------------------------Validator---------------------------");
    		 // The whole document is written to the debug log, so log size grows with input size
    		 // whenever debug is on.
    		 logger.debug(sb);

    		 
    	    ClassLoader classLoader = getClass().getClassLoader();

    	    SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
    	    // Only the CRS message schema is given here, located by its whole URL through the
    	    // class loader.
    	    Source schemaFile = new StreamSource(classLoader.getResource("schemaDAC2/CrsXML_v2.0.xsd").toExternalForm());
    	    // Because the source carries a URL, any schemas the CRS XSD imports by relative
    	    // location are resolved from that URL, not passed in as in the validateXml overloads.
    	    Schema schema = factory.newSchema(schemaFile);

    		JAXBContext jc = JAXBContext.newInstance(CRSOECD.class);
    		Unmarshaller unmarshaller = jc.createUnmarshaller();
    		unmarshaller.setSchema(schema);

    		// setup a validation event handler to collect all the errors
    		ValidationEventCollector validationCollector = new ValidationEventCollector();
    		unmarshaller.setEventHandler(validationCollector);
    		
    		CRSOECD report;
    		try {
    		
    		 // A byte-stream InputSource lets the parser detect the encoding itself, so the strict
    		 // decoder is bypassed and gr99000 cannot arise here.
    		 report = (CRSOECD) unmarshaller.unmarshal(secureSource(new InputSource(bais)));

    		}
    		catch(Exception e) {
            	// The exception is dropped without an entry. If it came with no collected event,
            	// the method returns an empty list, the same result as a document with no errors.
            	report = null;
            }

    		if (validationCollector.hasEvents()) {
    		    for (ValidationEvent event : validationCollector.getEvents()) {
    				logger.debug(ValidationEvent2Message.createMessage(event));
    				errorList.add(ValidationEvent2Message.createXMLError(event, "00001"));
    		    }
    		} else {
    		    logger.debug("no errors in  stream");
    		    if(report != null) {
    		    	// The one-argument form passes null properties, so the gr-series checks are
    		    	// skipped and the null-only checks run.
    		    	errorList.addAll(validateBusinessRules(report));
    			}
    		}

    	    
    	} catch (SAXException e) {
    	    logger.debug("SAXP error");
    	    e.printStackTrace();
    	    XMLError error = new XMLError();
			error.setErrorCode("00000");

			logger.debug("SAXP error: Found 00000 error");
    	    errorList.add(error);
    	} catch (JAXBException e) {
    	    // Unlike the SAXException branch, this one neither prints the stack trace nor logs
    	    // before adding 00000.
    	    XMLError error = new XMLError();
			error.setErrorCode("00000");
			logger.debug("JAXB error: Found 00000 error");
    	    errorList.add(error);
    	} 

    	logger.debug("return number of errors is " + errorList.size());
    	if(errorList.size() > 1000) {
    		errorList = errorList.subList(0, 1000);
            XMLError error = new XMLError();
			error.setErrorCode("moreErrorsExist");

			errorList.add(error);
    	}
    	return errorList;
        }
    /**
     * Reads the file through its URI string, so the parser chooses the encoding and the strict
     * decoder is not used. An unmarshalling failure without a schema event gives 50007, and set-up
     * failures are only logged.
     */
    public List<XMLError> validateXmltest(File file) throws ParserConfigurationException, IOException {
    	List<XMLError> errorList = new ArrayList<XMLError>();
    	
    	try {
    	    ClassLoader classLoader = getClass().getClassLoader();

    	    SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
    	    Source schemaFile = new StreamSource(classLoader.getResource("schemaDAC2/CrsXML_v2.0.xsd").toExternalForm());
    	    // As in the stream test overload, only the CRS XSD is given, by URL, so its imports
    	    // resolve relative to that location.
    	    Schema schema = factory.newSchema(schemaFile);

    		JAXBContext jc = JAXBContext.newInstance(CRSOECD.class);
    		Unmarshaller unmarshaller = jc.createUnmarshaller();
    		unmarshaller.setSchema(schema);

    		// setup a validation event handler to collect all the errors
    		ValidationEventCollector validationCollector = new ValidationEventCollector();
    		unmarshaller.setEventHandler(validationCollector);
    		
    		CRSOECD report;
    		try {
    		
    		 // The file's URI string becomes the system id, so the parser opens and reads the file
    		 // itself.
    		 report = (CRSOECD) unmarshaller.unmarshal(secureSource(new InputSource(file.toURI().toString())));

    		}
    		catch(Exception e) {
            	// Errors are recorded only through the branches below: collected events, or 50007
            	// when there are none.
            	report = null;
            }

    		if (validationCollector.hasEvents()) {
    		    for (ValidationEvent event : validationCollector.getEvents()) {
    				logger.debug(ValidationEvent2Message.createMessage(event));
    				errorList.add(ValidationEvent2Message.createXMLError(event, "00001"));
    		    }
    		} else {
    		    logger.debug("no errors in  " + file.getName());
    		    if(report != null)
    		    	errorList.addAll(validateBusinessRules(report));
    		    else {
    		    	// unmarshalling threw without a schema event, e.g. the file could not be read
    		    	XMLError error = new XMLError();
    		    	error.setErrorCode("50007");
    		    	errorList.add(error);
    		    }
    		}

    	    
    	} catch (SAXException e) {
    	    // Set-up failures only reach the debug log and add no entry, so an empty list can come
    	    // from a failed set-up as well as from a clean file.
    	    logger.debug("SAXP error");
    	} catch (JAXBException e) {
    	    logger.debug("JAXB error ");
    	} 

    	logger.debug("return number of errors is " + errorList.size());
    	if(errorList.size() > 1000) {
    		errorList = errorList.subList(0, 1000);
            XMLError error = new XMLError();
			error.setErrorCode("moreErrorsExist");

			errorList.add(error);
    	}
    	return errorList;
        }
	private List<XMLError> validateBusinessRules(CRSOECD report) {
       // Passing null turns off the checks that require properties and turns on the null-only
       // rules.
       return validateBusinessRules(report,null); 
	}
    /**
     * Works from message level down to each account. MessageSpec checks come first, then for each
     * CrsBody its ReportingFI, then each ReportingGroup and each account report within it. Every
     * finding adds one XMLError with a code, and most carry the offending DocRefId as errorSrc.
     * Many checks depend on whether validateProperties is null and whether its submission year is
     * non-empty. MessageSpec, its countries and its reporting period are dereferenced without null
     * checks.
     */
    private List<XMLError> validateBusinessRules(CRSOECD report,ValidateProperties validateProperties) {
	List<XMLError> errorList = new ArrayList<XMLError>();
	// cal is read only by the 60014 debug message; the birth-year checks compare against
	// referenceYear instead.
	Date now = new Date();
	Calendar cal = Calendar.getInstance();
	cal.setTime(now);
	// Enum name() is used here, while later country comparisons use value(). Both country strings
	// feed the reference prefixes and the gr00003 and gr00004 checks.
	String transmittingCountry = report.getMessageSpec().getTransmittingCountry().name();

    // The reporting year is kept both as text, for building prefixes, and as an int, for the
    // birth-year range checks.
    String reportingYear = report.getMessageSpec().getReportingPeriod().getYear() + "";
    int referenceYear = report.getMessageSpec().getReportingPeriod().getYear();
    String receivingCountry = report.getMessageSpec().getReceivingCountry().name();
    // Stays empty without properties or with a blank value. Otherwise it holds the trimmed value,
    // which is placed between the year and the suffix of every prefix built below.
    String submitterAfm = "";
    if(validateProperties != null && validateProperties.getAfm() != null && !validateProperties.getAfm().isEmpty()) {
    	submitterAfm= validateProperties.getAfm().trim();
    }

    // Worked example: transmitting country GR, year YYYY and value 123456789 give
    // GRYYYY123456789FI here and GRYYYY123456789AR on the next line. DocRefIds and CorrDocRefIds
    // are checked against these when a submission year is supplied.
    String reportingFIDocRefPrefix = transmittingCountry + reportingYear + submitterAfm + "FI";
    String reportingARDocRefPrefix =transmittingCountry + reportingYear + submitterAfm + "AR";
    // Three states: false for an initial message, true for message type 702, null when the type is
    // not 701, 702 or 703. The 80010 checks act only when it is set.
    Boolean isCorrection = null;
    
    // The years are compared as text, ignoring case but not spaces, and only when a non-empty
    // submission year is supplied.
    if(validateProperties != null  && (validateProperties.getSubmissionYear() != null &&
		    !validateProperties.getSubmissionYear().isEmpty() && !validateProperties.getSubmissionYear().equalsIgnoreCase(reportingYear))) {
		 XMLError error = new XMLError();
		 error.setErrorCode("gr00002");
		 logger.debug("Found gr00002 error");
	     errorList.add(error);  
    }
    
    if (report.getMessageSpec().getSendingCompanyIN() != null && !report.getMessageSpec().getSendingCompanyIN().isEmpty() ) {
    	// Compared ignoring case against the trimmed value. Without properties the value is empty,
    	// so any non-empty SendingCompanyIN gives 10081.
    	if(!submitterAfm.equalsIgnoreCase(report.getMessageSpec().getSendingCompanyIN())) {
        	XMLError error = new XMLError();
    		error.setErrorCode("10081");
			logger.debug("Found 10081 error");
    	    errorList.add(error);          		
    	}
	}
    
	// A blank or whitespace-only MessageRefId gives 70000 and skips the prefix check in the else
	// branch.
	if (report.getMessageSpec().getMessageRefId().trim().isEmpty()) {
	    	XMLError error = new XMLError();
			error.setErrorCode("70000");
			logger.debug("Found 70000 error: messageRefId cannot be empty");
			errorList.add(error);    		 
    }
	else if (!report.getMessageSpec().getMessageRefId().startsWith(transmittingCountry + reportingYear + receivingCountry + submitterAfm)) {

	    	logger.debug("transmittingCountry+reportingYear+receivingCountry " + transmittingCountry + reportingYear
			+ receivingCountry + ": getMessageRefId" + report.getMessageSpec().getMessageRefId());
	    	XMLError error = new XMLError();
			error.setErrorCode("50008");
			logger.debug("Found 50008 error: prefix should be "+transmittingCountry + reportingYear
					+ receivingCountry);
			errorList.add(error);
    	
    }
	
	// The untrimmed length is measured, and the check runs only when properties are given.
	if(validateProperties != null && report.getMessageSpec().getMessageRefId().length() > 100 ) {
    	XMLError error = new XMLError();
		error.setErrorCode("gr00007");
		logger.debug("Found gr00007 error: getMessageRefId length should not exceed 100");
		errorList.add(error);    		
	}
	
	// Both countries must be GR whenever a non-empty submission year is supplied. Each mismatch
	// gets its own code, so a message can get both gr00003 and gr00004.
	if(validateProperties != null && (validateProperties.getSubmissionYear() != null && !validateProperties.getSubmissionYear().isEmpty())) {
		
	    if(!transmittingCountry.equals("GR"))
	    {
	    	XMLError error = new XMLError();
			error.setErrorCode("gr00003");
			logger.debug("Found gr00003 error");

			errorList.add(error);
	    }
	    if(!receivingCountry.equals("GR"))
	    {
	    	XMLError error = new XMLError();
			error.setErrorCode("gr00004");
			logger.debug("Found gr00004 error");

			errorList.add(error);
	    }
	    
	}

    // Correction references at message level always give 80007; the same rule is repeated further
    // down for the FI and for each account report.
    if (report.getMessageSpec().getCorrMessageRefIds() != null && !report.getMessageSpec().getCorrMessageRefIds().isEmpty()) {
	    //report contains correction info
    	XMLError error = new XMLError();
		error.setErrorCode("80007");
		logger.debug("Found 80007 error");
		errorList.add(error);

	}

	
    // Applies only without properties: any message type other than 701 or 702, including 703,
    // gives 10131.
    if(validateProperties == null && ( report.getMessageSpec().getMessageTypeIndic().compareTo(CrsMessageTypeIndicEnumType.CRS_701) != 0 &&
    		report.getMessageSpec().getMessageTypeIndic().compareTo(CrsMessageTypeIndicEnumType.CRS_702) != 0)){
    	
    	XMLError error = new XMLError();
		error.setErrorCode("10131");
		logger.debug("Found 10131 error");
		errorList.add(error);

	}
    // With properties, a missing type gives 10131 and is treated as an initial message. In the
    // else branch, 701 and 703 mean initial and 702 means correction; any other type leaves
    // isCorrection null.
    if(validateProperties != null && report.getMessageSpec().getMessageTypeIndic() == null){
    	isCorrection = false;
    	XMLError error = new XMLError();
		error.setErrorCode("10131");
		logger.debug("Found 10131 error");
		errorList.add(error);

	}
	else {
		
		if(report.getMessageSpec().getMessageTypeIndic().compareTo(CrsMessageTypeIndicEnumType.CRS_701) == 0 || report.getMessageSpec().getMessageTypeIndic().compareTo(CrsMessageTypeIndicEnumType.CRS_703) == 0) {
		    isCorrection = false;
		}
		
		if(report.getMessageSpec().getMessageTypeIndic().compareTo(CrsMessageTypeIndicEnumType.CRS_702) == 0) {
		    isCorrection = true;
		}
	}
	logger.debug("isCorrection " + (isCorrection != null ? isCorrection : "null"));
	
		// Any fractional seconds in the timestamp give 10361. A time written with seconds 30.5
		// fails, while whole seconds 30 pass.
		if (report.getMessageSpec().getTimestamp() != null && report.getMessageSpec().getTimestamp().getFractionalSecond() != null) {
			XMLError error = new XMLError();
			error.setErrorCode("10361");
			logger.debug("Found 10361 error");
			errorList.add(error);

    	}
		
		// With properties, the message must contain exactly one CrsBody; zero bodies or more than
		// one give gr00011 once.
		if(validateProperties != null && (report.getCrsBodies().isEmpty() || report.getCrsBodies().size() != 1))
		{
			XMLError error = new XMLError();
			error.setErrorCode("gr00011");
			logger.debug("Found gr00011 error");
			errorList.add(error);
		}
		
		if(report.getCrsBodies() != null) {
		    for (CrsBodyType body : report.getCrsBodies()) {
		    	CorrectableOrganisationPartyType reportingFI = body.getReportingFI();
				// The FI must have exactly one residence country, equal to the transmitting
				// country. For transmitting GR: [GR] passes, [CY] gives 60013 from the loop, and
				// [GR, CY] gives 60013 from the size branch.
				if (reportingFI.getResCountryCodes().isEmpty()) {
				    XMLError error = new XMLError();
					error.setErrorCode("60013");
					error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
					logger.debug("Found 60013 error in " + body.getReportingFI().getDocSpec().getDocRefId());
					errorList.add(error);

				} else if(reportingFI.getResCountryCodes().size() <= 1) {
					for (CountryCodeType countryCode : reportingFI.getResCountryCodes()) {
					    if (countryCode.compareTo(report.getMessageSpec().getTransmittingCountry()) != 0) {
						    XMLError error = new XMLError();
							error.setErrorCode("60013");
							error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
							logger.debug("Found 60013 error in " + body.getReportingFI().getDocSpec().getDocRefId());
							errorList.add(error);

					    }
					}
				}
				else {
					XMLError error = new XMLError();
				    error.setErrorCode("60013");
					error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
					logger.debug("Found 60013 error in " + body.getReportingFI().getDocSpec().getDocRefId());
					errorList.add(error);

				}
			
				// Checked only when a non-empty submission year is supplied: the FI DocRefId must
				// start with the FI prefix, e.g. GRYYYY123456789FI.
				if(validateProperties != null && (validateProperties.getSubmissionYear() != null &&
					    !validateProperties.getSubmissionYear().isEmpty() && !reportingFI.getDocSpec().getDocRefId().startsWith(reportingFIDocRefPrefix))) {
					 XMLError error = new XMLError();
					 error.setErrorCode("gr00006");
					 error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
					 logger.debug("Found gr00006 error in " + body.getReportingFI().getDocSpec().getDocRefId());
				     errorList.add(error);  
				}
					    
				// Identification numbers that are empty after trimming give 70015, one entry per
				// blank value.
				if (reportingFI.getINS() != null) {
				    for (OrganisationINType in : body.getReportingFI().getINS()) {
					    if (in.getValue().trim().isEmpty()) {
						    XMLError error = new XMLError();
							error.setErrorCode("70015");
							error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
							logger.debug("Found 70015 error in " + body.getReportingFI().getDocSpec().getDocRefId());
							errorList.add(error);

					    }
					}
				}
				if (reportingFI.getDocSpec().getCorrMessageRefId() != null && !reportingFI.getDocSpec().getCorrMessageRefId().isEmpty()) {
				    
					XMLError error = new XMLError();
					error.setErrorCode("80007");
					error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
					logger.debug("Found 80007 error");
					errorList.add(error);
				}
				// Empty names give 70016, one entry per name. Names are trimmed first, so
				// whitespace-only names are flagged as well.
				if (reportingFI.getNames() != null) {
				    for (NameOrganisationType name : reportingFI.getNames()) {
					    if (name.getValue().trim().isEmpty()) {
						    XMLError error = new XMLError();
							error.setErrorCode("70016");
							error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
							logger.debug("Found 70016 error in " + body.getReportingFI().getDocSpec().getDocRefId());
							errorList.add(error);

					    }
					}
				}
				// Both rules can fire for the same address. The city is checked only when present,
				// and a blank AddressFree gives 70018 whether or not AddressFix is also present.
				if (reportingFI.getAddresses() != null) {
					for (AddressType address : reportingFI.getAddresses()) {
					    if (address.getAddressFix() != null
						    && address.getAddressFix().getCity() != null && address.getAddressFix().getCity().trim().isEmpty()) {
					    	XMLError error = new XMLError();
							error.setErrorCode("70017");
							error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
							logger.debug("Found 70017 error in " + body.getReportingFI().getDocSpec().getDocRefId());
							errorList.add(error);
							
					    }
		
					    if (address.getAddressFree() != null && address.getAddressFree().trim().isEmpty()) {
					    	XMLError error = new XMLError();
							error.setErrorCode("70018");
							error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
							logger.debug("Found 70018 error in " + body.getReportingFI().getDocSpec().getDocRefId());
							errorList.add(error);

					    }
					}
				}
				if(validateProperties != null) {
		    		// The DocTypeIndic value is cut after its first four characters and the rest
		    		// parsed as an int, so a value without a numeric tail there throws
		    		// NumberFormatException. For a value such as OECD11 the number is 11.
		    		logger.debug("validateProperties.isTestData() " + validateProperties.isTestData() + " reportingFI.getDocSpec().getDocTypeIndic().value() "+reportingFI.getDocSpec().getDocTypeIndic().value().substring(4));

					// Test data must use type numbers of 10 or more, and live data numbers below
					// 10. A test file with number 1 gets 50011; a live file with number 11 gets
					// 50010.
					if(validateProperties.isTestData() && Integer.parseInt(reportingFI.getDocSpec().getDocTypeIndic().value().substring(4)) < 10 ) {
						    XMLError error = new XMLError();
							error.setErrorCode("50011");
							error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
							logger.debug("Found 50011 error in " + body.getReportingFI().getDocSpec().getDocRefId());
							errorList.add(error);
					}
					if(!validateProperties.isTestData() && Integer.parseInt(reportingFI.getDocSpec().getDocTypeIndic().value().substring(4)) >= 10 ) {
						    XMLError error = new XMLError();
							error.setErrorCode("50010");
							error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
							logger.debug("Found 50010 error in " + body.getReportingFI().getDocSpec().getDocRefId());
							errorList.add(error);
					}
				}
		    	logger.debug("reportingFI.getDocSpec().getDocTypeIndic()"+reportingFI.getDocSpec().getDocTypeIndic().value() + "!reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_10 "+!reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_10));
		    	logger.debug("reportingFI.getDocSpec().getDocTypeIndic()"+reportingFI.getDocSpec().getDocTypeIndic().value() + "!reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_11 "+ !reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_11));

				// In an initial message the FI DocTypeIndic must be OECD_1, OECD_11, OECD_0 or
				// OECD_10; any other type gives 80010.
				if (isCorrection != null &&  !isCorrection && (!reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_1) && !reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_11) && !reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_0) && !reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_10))) {
					XMLError error = new XMLError();
					error.setErrorCode("80010");
					error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
					logger.debug("Found 80010 incorrect reportingFI doc type for initial error in " + body.getReportingFI().getDocSpec().getDocRefId());
					errorList.add(error);
				}
				
				// In a correction message (type 702) the FI must not be new data: OECD_1 or
				// OECD_11 gives 80010, while OECD_0 and OECD_10 pass.
				if (isCorrection != null &&  isCorrection && (reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_1) || reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_11))) {
					XMLError error = new XMLError();
					error.setErrorCode("80010");
					error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
					logger.debug("Found 80010 incorrect reportingFI doc type for corrsction error in" + body.getReportingFI().getDocSpec().getDocRefId());
					errorList.add(error);
				}

		        
				// Any FI type other than OECD_1, OECD_11, OECD_0 or OECD_10 is treated as a
				// correction. It must carry a CorrDocRefId, or 80005 is reported, and with a
				// submission year that reference must start with the FI prefix, or gr00017 is
				// reported. The four listed types must not carry one, or 80004 is reported.
				if ((!reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_1) && !reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_11)) && !reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_0) && !reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_10)) {

		        	//reportingFI is correctable reportingFI 
				    if (reportingFI.getDocSpec().getCorrDocRefId() != null && !reportingFI.getDocSpec().getCorrDocRefId().isEmpty()) {
						if(validateProperties != null && (validateProperties.getSubmissionYear() != null &&
							    !validateProperties.getSubmissionYear().isEmpty() && !reportingFI.getDocSpec().getCorrDocRefId().startsWith(reportingFIDocRefPrefix))) {
							XMLError error = new XMLError();
							error.setErrorCode("gr00017");
							error.setErrorSrc(body.getReportingFI().getDocSpec().getDocRefId());
							logger.debug("Found gr00017 error in " + body.getReportingFI().getDocSpec().getDocRefId());
							errorList.add(error);
						}
					}
					else {
							XMLError error = new XMLError();
							error.setErrorCode("80005");
							error.setErrorSrc(reportingFI.getDocSpec().getDocRefId());
							logger.debug("Found 80005 error");
							errorList.add(error);
					}
				}
				else
				{
				    //reportingFI is non correctable reportingFI 
				    if (reportingFI.getDocSpec().getCorrDocRefId() != null && !reportingFI.getDocSpec().getCorrDocRefId().isEmpty()) {
				    	XMLError error = new XMLError();
						error.setErrorCode("80004");
						error.setErrorSrc(reportingFI.getDocSpec().getDocRefId());
						logger.debug("Found 80004 error");
						errorList.add(error);
				    }
					
				}

				// More than one reporting group gives a single 60007 for the body, with no
				// errorSrc; each group is still checked in the loop below.
				if (body.getReportingGroups().size() > 1) {
					XMLError error = new XMLError();
					error.setErrorCode("60007");
					logger.debug("Found 60007 error in ");
					errorList.add(error);
					

				}
				for (CrsBodyType.ReportingGroup reportingGroup : body.getReportingGroups()) {
				    // Sponsor and intermediary are each reported once per group that has them,
				    // without an errorSrc.
				    if (reportingGroup.getSponsor() != null) {
					    XMLError error = new XMLError();
						error.setErrorCode("60008");
						logger.debug("Found 60008 error in ");
						errorList.add(error);

					
				    }
				    if (reportingGroup.getIntermediary() != null) {
					    XMLError error = new XMLError();
						error.setErrorCode("60009");
						logger.debug("Found 60009 error in ");
						errorList.add(error);

				    }
					    
				    // With properties and message type 703, any account report in the group gives
				    // gr00010.
				    if(validateProperties != null && (report.getMessageSpec().getMessageTypeIndic() !=null && report.getMessageSpec().getMessageTypeIndic().compareTo(CrsMessageTypeIndicEnumType.CRS_703) == 0 ) && !reportingGroup.getAccountReports().isEmpty()) {
	    				XMLError error = new XMLError();
	    				error.setErrorCode("gr00010");
	    				logger.debug("Found gr00010 error");
	    				errorList.add(error);

	    				}

				    // For any other non-null message type, a group with no account reports gives
				    // 60015, but only when the FI type is OECD_1, OECD_11, OECD_0 or OECD_10.
				    if(validateProperties != null 
				    		&& (report.getMessageSpec().getMessageTypeIndic() !=null && report.getMessageSpec().getMessageTypeIndic().compareTo(CrsMessageTypeIndicEnumType.CRS_703) != 0 ) 
				    		&& (reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_1) || reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_11)  || reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_0) || reportingFI.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_10)) && reportingGroup.getAccountReports().isEmpty()) {
	    				XMLError error = new XMLError();
	    				error.setErrorCode("60015");
	    				logger.debug("Found 60015 error");
	    				errorList.add(error);

	    				}
				    
				    // Both flags cover the whole group and are combined after the account loop for
				    // the mixed-type 80010 check.
				    boolean newAccountExists = false;
				    boolean correctionAcountExists = false;
					for (CorrectableAccountReportType accountReport : reportingGroup.getAccountReports()) {
						// Per-account state. The two limitation flags drive 60005 and 60006. The
						// two Boolean holder flags are null when that kind of holder is absent,
						// false while no residence country matches, and true once one does.
						boolean ruleFABR0071LimitationExists = false;
						boolean ruleFABR0081LimitationExists = false;
						CountryCodeType receivingAccountReportCountry= null;
						Boolean holderOrganisationInAccountReportCountry = null;
						Boolean holderIndividualInAccountReportCountry = null;

					    // Without properties this condition is false, so the else branch, which
					    // derives the DocRefId country, also runs for the null rule set. When
					    // gr00005 fires, the country stays null and the checks that need it
					    // (gr00013, gr00014, gr00015, gr00016) are skipped for this account.
					    if(validateProperties != null && (validateProperties.getSubmissionYear() != null &&
							    !validateProperties.getSubmissionYear().isEmpty() && !accountReport.getDocSpec().getDocRefId().startsWith(reportingARDocRefPrefix))) {
							XMLError error = new XMLError();
							error.setErrorCode("gr00005");
							error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
							logger.debug("Found gr00005 error in " + accountReport.getDocSpec().getDocRefId());
							errorList.add(error);
							
						}
								
					    else {
					    	try {
					    		// the last two characters of DocRefId give the receiving country
							    receivingAccountReportCountry = CountryCodeType.valueOf(accountReport.getDocSpec().getDocRefId().substring(Math.max(accountReport.getDocSpec().getDocRefId().length() - 2, 0)));
							    // A receiving country of GR is accepted only for an account
							    // flagged undocumented. A null flag counts as not undocumented, so
							    // GR with no flag gives gr00013.
							    if(receivingAccountReportCountry.compareTo(CountryCodeType.GR) == 0 && (accountReport.getAccountNumber().isUndocumentedAccount() == null || !accountReport.getAccountNumber().isUndocumentedAccount())) {
								    	XMLError error = new XMLError();
										error.setErrorCode("gr00013");
										error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
										logger.debug("Found gr00013 error in " + accountReport.getDocSpec().getDocRefId());
										errorList.add(error);
								    	
							    	}
						}
						catch(IllegalArgumentException e) {
					    	XMLError error = new XMLError();
							error.setErrorCode("gr00012");
							error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
							logger.debug("Found gr00012 error in " + accountReport.getDocSpec().getDocRefId());
							errorList.add(error);
					    	
					    }
			
						    	
					    }
						
					    // Correction references at account level give 80007, as they do at message
					    // and FI level.
					    if (accountReport.getDocSpec().getCorrMessageRefId() != null && !accountReport.getDocSpec().getCorrMessageRefId().isEmpty()) {
						    //report contains correction info for accountreport
							XMLError error = new XMLError();
							error.setErrorCode("80007");
							error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
							logger.debug("Found 80007 error");
		    		    	errorList.add(error);
					    }

					    // Unlike the FI check above, only OECD_1 and OECD_11 count as
					    // non-correctable here, so OECD_0 and OECD_10 accounts must also carry a
					    // CorrDocRefId, or 80005 is reported.
					    if (!accountReport.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_1) && !accountReport.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_11)) {
						    //accountReport is correctable account report 
							if(accountReport.getDocSpec().getCorrDocRefId() != null && !accountReport.getDocSpec().getCorrDocRefId().isEmpty()) {
								if(validateProperties != null && (validateProperties.getSubmissionYear() != null &&
									    !validateProperties.getSubmissionYear().isEmpty() && !accountReport.getDocSpec().getCorrDocRefId().startsWith(reportingARDocRefPrefix))) {
									XMLError error = new XMLError();
									error.setErrorCode("gr00018");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found gr00018 error in " + accountReport.getDocSpec().getDocRefId());
									errorList.add(error);
								}
								// The corrected record must go to the same country. A DocRefId
								// ending in DE with a CorrDocRefId ending in FR gives gr00014. The
								// check is skipped when the DocRefId country was never derived.
								if(receivingAccountReportCountry != null && !receivingAccountReportCountry.value().equals(accountReport.getDocSpec().getCorrDocRefId().substring(Math.max(accountReport.getDocSpec().getCorrDocRefId().length() - 2, 0)))) {
									XMLError error = new XMLError();
									error.setErrorCode("gr00014");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found gr00014 error");
									errorList.add(error);
								}
							}
							else {
								XMLError error = new XMLError();
								error.setErrorCode("80005");
								error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
								logger.debug("Found 80005 error");
								errorList.add(error);
							}
					    }
					    else {
						    			//accountReport is non correctable account report 
					    				if(accountReport.getDocSpec().getCorrDocRefId() != null && !accountReport.getDocSpec().getCorrDocRefId().isEmpty()) {
										    //accountReport is non correctable and has correction info 
									    	XMLError error = new XMLError();
											error.setErrorCode("80004");
											error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
											logger.debug("Found 80004 error");
					    					errorList.add(error);
										}
							
					    }

						if(validateProperties != null) {
							// Uses the same test and live split as the FI check: the type number
							// after the first four characters must be 10 or more for test data and
							// below 10 for live data.
							if(validateProperties.isTestData() && Integer.parseInt(accountReport.getDocSpec().getDocTypeIndic().value().substring(4)) < 10 ) {
						    XMLError error = new XMLError();
							error.setErrorCode("50011");
							error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
							logger.debug("Found 50011 error in " + accountReport.getDocSpec().getDocRefId());
							errorList.add(error);
						}
						if(!validateProperties.isTestData() && Integer.parseInt(accountReport.getDocSpec().getDocTypeIndic().value().substring(4)) >= 10 ) {
						    XMLError error = new XMLError();
							error.setErrorCode("50010");
							error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
							logger.debug("Found 50010 error in " + accountReport.getDocSpec().getDocRefId());
							errorList.add(error);
						}
						}
					    
				    logger.debug("accountReport.getDocSpec().getDocTypeIndic() " + accountReport.getDocSpec().getDocTypeIndic() + " check with 0 is  " + accountReport.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_10));
					// Account types OECD_0 and OECD_10 always give gr00008. Otherwise, in an
					// initial message, any type but OECD_1 or OECD_11 gives 80010, so initial
					// accounts must be new data.
					if(accountReport.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_0) || accountReport.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_10)) {
						XMLError error = new XMLError();
					    error.setErrorCode("gr00008");
					    error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
					    logger.debug("Found gr00008 error in " + accountReport.getDocSpec().getDocRefId());
					    errorList.add(error);

						
					}
				    else {					

					    if(isCorrection != null && !isCorrection && !accountReport.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_1) && !accountReport.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_11)) {
							XMLError error = new XMLError();
							error.setErrorCode("80010");
							error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
							logger.debug("Found 80010 error in " + accountReport.getDocSpec().getDocRefId());
							errorList.add(error);
						}
				    }
					
					// The two conditions here and below are complements, so every account sets
					// exactly one of the group's two flags.
					if(accountReport.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_1) || accountReport.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_11)) {
						newAccountExists =true;
					}
					
					if (!accountReport.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_1) && !accountReport.getDocSpec().getDocTypeIndic().equals(OECDDocTypeIndicEnumType.OECD_11)) {
						correctionAcountExists =true;
					}
					
					// For type OECD_601, IBAN.isCheckDigitValid must return true, or 60000 is
					// reported. For OECD_603, the commons-validator ISIN check-digit routine must
					// accept the number, or 60001 is reported. An absent number type skips both.
					if(accountReport.getAccountNumber().getAcctNumberType() != null && accountReport.getAccountNumber().getAcctNumberType().compareTo(AcctNumberTypeEnumType.OECD_601) == 0 && !IBAN.isCheckDigitValid(accountReport.getAccountNumber().getValue())) {
					    XMLError error = new XMLError();
						error.setErrorCode("60000");
						error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
						errorList.add(error);

					}
					if(accountReport.getAccountNumber().getAcctNumberType() != null && accountReport.getAccountNumber().getAcctNumberType().compareTo(AcctNumberTypeEnumType.OECD_603) == 0 && !ISINCheckDigit.ISIN_CHECK_DIGIT.isValid(accountReport.getAccountNumber().getValue())) {
					    XMLError error = new XMLError();
						error.setErrorCode("60001");
						error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
						logger.debug("Found 60001 error in " + accountReport.getDocSpec().getDocRefId());
						errorList.add(error);

					}
					
					// The account number is trimmed before the emptiness test. The check-digit
					// tests above run on the untrimmed value.
					if (accountReport.getAccountNumber().getValue().trim().isEmpty()) {
					    XMLError error = new XMLError();
						error.setErrorCode("70019");
						error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
						logger.debug("Found 70019 error in " + accountReport.getDocSpec().getDocRefId());
						errorList.add(error);

					}

					if (accountReport.getAccountHolder() != null) {
					    if (accountReport.getAccountHolder().getOrganisation() != null) {
					    	// Set to false as soon as an organisation holder exists. Only a
					    	// residence country equal to the DocRefId country, here or via a
					    	// controlling person, turns it true.
					    	holderOrganisationInAccountReportCountry = false;
						OrganisationPartyType organisation = accountReport.getAccountHolder().getOrganisation();
						for (CountryCodeType countryCode : organisation.getResCountryCodes()) {
								    // Without properties, every residence country that differs
								    // from the message's receiving country gives its own 60012.
								    // With receiving DE and countries [DE, FR], one 60012 is
								    // added.
								    if (validateProperties == null && countryCode.compareTo(report.getMessageSpec().getReceivingCountry()) != 0) {
										XMLError error = new XMLError();
										error.setErrorCode("60012");
										error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
										logger.debug("Found 60012 error in " + accountReport.getDocSpec().getDocRefId());
										errorList.add(error);
	
									    }
								    // Countries are compared by value() string against the country
								    // taken from the DocRefId.
								    if (validateProperties != null && receivingAccountReportCountry != null && (countryCode.value().compareTo(receivingAccountReportCountry.value()) == 0)) {
								    	holderOrganisationInAccountReportCountry = true;
								    }
						    }
						    if (organisation.getINS() != null) {
							for (OrganisationINType in : organisation.getINS()) {
							    if (in.getValue().trim().isEmpty()) {
								    XMLError error = new XMLError();
									error.setErrorCode("70011");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found 70011 error in " + accountReport.getDocSpec().getDocRefId());
									errorList.add(error);

							    }
							}
						    }
						    if (organisation.getNames() != null) {
							for (NameOrganisationType name : organisation.getNames()) {
							    if (name.getValue().trim().isEmpty()) {
								    XMLError error = new XMLError();
									error.setErrorCode("70012");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found 70012 error in " + accountReport.getDocSpec().getDocRefId());
									errorList.add(error);

							    }
							}

						    }
						    if (organisation.getAddresses() != null) {
							for (AddressType address : organisation.getAddresses()) {
							    // An AddressFix requires a non-blank city, or 70013 is reported.
							    // Only when AddressFix is absent is AddressFree checked, and
							    // without trimming: an empty string gives 70014, but spaces alone
							    // do not.
							    if (address.getAddressFix() != null) {
								if (address.getAddressFix().getCity().trim().isEmpty()) {
								    XMLError error = new XMLError();
									error.setErrorCode("70013");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found 70013 error in " + accountReport.getDocSpec().getDocRefId());
									errorList.add(error);

								}
							    } else if (address.getAddressFree() != null && address.getAddressFree().isEmpty()) {
								    XMLError error = new XMLError();
									error.setErrorCode("70014");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found 70014 error in " + accountReport.getDocSpec().getDocRefId());
									errorList.add(error);

							    }
							}
						    }

					    }
					    if (accountReport.getAccountHolder().getIndividual() != null) {
					    	// Set to false as soon as an individual holder exists. It turns true
					    	// only through a matching residence country here or in a controlling
					    	// person below.
					    	holderIndividualInAccountReportCountry = false;
						PersonPartyType personParty = accountReport.getAccountHolder().getIndividual();
						List<NamePersonType> names = personParty.getNames();
						if (personParty.getTINS() != null) {
						    for (TINType tin : personParty.getTINS()) {
							// TIN values are trimmed, so whitespace-only TINs give 70001, one
							// entry per TIN.
							if (tin.getValue().trim().isEmpty()) {
							    XMLError error = new XMLError();
								error.setErrorCode("70001");
								error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
								logger.debug("Found 70001 error in " + accountReport.getDocSpec().getDocRefId());
								errorList.add(error);

							}
						    }
						}

						for (CountryCodeType countryCode : personParty.getResCountryCodes()) {
						    // Without properties this works as the organisation check above: each
						    // residence country differing from the message's receiving country
						    // adds 60011.
						    if (validateProperties == null && countryCode.compareTo(report.getMessageSpec().getReceivingCountry()) != 0) {
							    XMLError error = new XMLError();
								error.setErrorCode("60011");
								error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
								logger.debug("Found 60011 error in " + accountReport.getDocSpec().getDocRefId());
								errorList.add(error);

						    }
						    if (validateProperties != null && receivingAccountReportCountry != null && (countryCode.value().compareTo(receivingAccountReportCountry.value()) == 0)) {
						    	holderIndividualInAccountReportCountry = true;
						    }
						}
						if (personParty.getNames() != null) {
							for (NamePersonType name : names) {
								    // First and last names are tested without trimming, so a name
								    // of spaces alone passes, unlike the trimmed TIN check above.
								    if (name.getFirstName().getValue().isEmpty()) {
									    XMLError error = new XMLError();
										error.setErrorCode("70002");
										error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
										logger.debug("Found 70002 error in " + accountReport.getDocSpec().getDocRefId());
										errorList.add(error);

								    }
								    if (name.getLastName().getValue().isEmpty()) {
									    XMLError error = new XMLError();
										error.setErrorCode("70003");
										error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
										logger.debug("Found 70003 error in " + accountReport.getDocSpec().getDocRefId());
										errorList.add(error);

								    }
							    }
						}
						for (NamePersonType name : names) {
							    // Each name of type OECD_201 gives 60004; names with no type are
							    // not checked.
							    if (name.getNameType() != null && name.getNameType().compareTo(OECDNameTypeEnumType.OECD_201) == 0) {
								    XMLError error = new XMLError();
									error.setErrorCode("60004");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found 60004 error in " + accountReport.getDocSpec().getDocRefId());
									errorList.add(error);

							    }
						}

						for (AddressType address : personParty.getAddresses()) {

						    // The city and free-text checks are independent here, so one address
						    // can give both 70004 and 70005.
						    if (address.getAddressFix() != null && address.getAddressFix().getCity().trim().isEmpty()) {
							    XMLError error = new XMLError();
								error.setErrorCode("70004");
								error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
								logger.debug("Found 70004 error in " + accountReport.getDocSpec().getDocRefId());
								errorList.add(error);

						    }
							    if (address.getAddressFree() != null && address.getAddressFree().trim().isEmpty()) {
								    XMLError error = new XMLError();
									error.setErrorCode("70005");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found 70005 error in " + accountReport.getDocSpec().getDocRefId());
									errorList.add(error);

							    }
						}

						// The holder's birth year must lie from 1900 to the reporting year
						// inclusive. With reporting year R, a birth in R passes here, while the
						// controlling-person check below rejects it.
						if (personParty.getBirthInfo() != null && personParty.getBirthInfo().getBirthDate() != null && ((personParty.getBirthInfo().getBirthDate().getYear() < 1900) || (
						    personParty.getBirthInfo().getBirthDate().getYear() > referenceYear))) {
						    XMLError error = new XMLError();
							error.setErrorCode("60014");
							error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
							logger.debug("Found 60014 error in " + accountReport.getDocSpec().getDocRefId() + ":" + personParty.getBirthInfo().getBirthDate().getYear() + ":" + cal.get(Calendar.YEAR));
							errorList.add(error);

						}

					    } else if (accountReport.getAccountHolder().getOrganisation() != null && accountReport.getAccountHolder().getOrganisation().getResCountryCodes().isEmpty()) {
						    XMLError error = new XMLError();
							error.setErrorCode("10021");
							error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
							logger.debug("Found 10021 error in " + accountReport.getDocSpec().getDocRefId());
							errorList.add(error);

					    }

					    // An organisation holder typed CRS_102 or CRS_103 must have no controlling
					    // persons, which is checked as 60005 after the holder block.
					    if (accountReport.getAccountHolder().getOrganisation() != null && accountReport.getAccountHolder().getAcctHolderType() != null && (accountReport.getAccountHolder().getAcctHolderType().compareTo(CrsAcctHolderTypeEnumType.CRS_102) == 0 || accountReport
						    .getAccountHolder().getAcctHolderType().compareTo(CrsAcctHolderTypeEnumType.CRS_103) == 0)) {

						ruleFABR0071LimitationExists = true;

					    }

					    // An organisation holder typed CRS_101 must have at least one controlling
					    // person, or 60006 is reported after the holder block.
					    if (accountReport.getAccountHolder().getOrganisation() != null && accountReport.getAccountHolder().getAcctHolderType() != null && accountReport.getAccountHolder().getAcctHolderType().compareTo(CrsAcctHolderTypeEnumType.CRS_101) == 0) {

						ruleFABR0081LimitationExists = true;

					    }
					}

				    if (ruleFABR0071LimitationExists && accountReport.getControllingPersons() != null && !accountReport.getControllingPersons().isEmpty()) {
					    XMLError error = new XMLError();
						error.setErrorCode("60005");
						error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
						logger.debug("Found 60005 error in " + accountReport.getDocSpec().getDocRefId());
						errorList.add(error);

				    }

				    if (ruleFABR0081LimitationExists && (accountReport.getControllingPersons() == null || accountReport.getControllingPersons().isEmpty())) {
					    XMLError error = new XMLError();
						error.setErrorCode("60006");
						error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
						logger.debug("Found 60006 error in " + accountReport.getDocSpec().getDocRefId());
						errorList.add(error);

				    }

				    if (accountReport.getControllingPersons() != null) {
						for (ControllingPersonType controllingPerson : accountReport.getControllingPersons()) {
						    List<NamePersonType> names = controllingPerson.getIndividual().getNames();
							    for (NamePersonType name : names) {
								    // A controlling person's OECD_201 name gives 60004 without an
								    // errorSrc, unlike the holder check above.
								    if (name.getNameType() != null && name.getNameType().compareTo(OECDNameTypeEnumType.OECD_201) == 0) {
									    XMLError error = new XMLError();
										error.setErrorCode("60004");
										logger.debug("Found 60004 error" + accountReport.getDocSpec().getDocRefId());
										errorList.add(error);
	
								    }
							    }
						    PersonPartyType person = controllingPerson.getIndividual();
						    // With properties and a known DocRefId country, each controlling
						    // person needs at least one residence country equal to it, or gr00015
						    // is reported for that person.
						    boolean correctCountryExistsInControllingPerson = false;
						    for (CountryCodeType countryCode : person.getResCountryCodes()) {
						    if (validateProperties == null && countryCode.compareTo(report.getMessageSpec().getReceivingCountry()) != 0) {
							    XMLError error = new XMLError();
								error.setErrorCode("60011");
								error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
								logger.debug("Found 60011 error in " + accountReport.getDocSpec().getDocRefId());
								errorList.add(error);
	
							    }
						    if (validateProperties != null && receivingAccountReportCountry != null && (countryCode.value().compareTo(receivingAccountReportCountry.value()) == 0)) {
						    	correctCountryExistsInControllingPerson = true;
						    }
						    // A controlling person's matching country also satisfies the holder
						    // flags, but only for a holder kind that is present, i.e. a non-null
						    // flag. An organisation holder with no matching country of its own
						    // still passes gr00016 when any of its controlling persons matches.
						    if (validateProperties != null && receivingAccountReportCountry != null && holderIndividualInAccountReportCountry != null && (countryCode.value().compareTo(receivingAccountReportCountry.value()) == 0)) {
						    	holderIndividualInAccountReportCountry = true;
						    }
						    if (validateProperties != null && receivingAccountReportCountry != null && holderOrganisationInAccountReportCountry != null && (countryCode.value().compareTo(receivingAccountReportCountry.value()) == 0)) {
						    	holderOrganisationInAccountReportCountry = true;
						    }
						    }
						    if (validateProperties != null && receivingAccountReportCountry != null && !correctCountryExistsInControllingPerson) {
							    XMLError error = new XMLError();
								error.setErrorCode("gr00015");
								error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
								logger.debug("Found gr00015 error in " + accountReport.getDocSpec().getDocRefId());
								errorList.add(error);

						    }
						    if (person.getTINS() != null) {
							// TINs are read again from getIndividual(), the same object as person;
							// blank values after trimming give 70006.
							for (TINType tin : controllingPerson.getIndividual().getTINS()) {
							    if (tin.getValue().trim().isEmpty()) {
								    XMLError error = new XMLError();
									error.setErrorCode("70006");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found 70006 error in " + accountReport.getDocSpec().getDocRefId());
									errorList.add(error);

							    }
							}
						    }
						    if (person.getNames() != null) {
							for (NamePersonType name : person.getNames()) {
							    // As for holders, names are tested without trimming: an empty
							    // first name gives 70007 and an empty last name gives 70008.
							    if (name.getFirstName().getValue().isEmpty()) {
								    XMLError error = new XMLError();
									error.setErrorCode("70007");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found 70007 error in " + accountReport.getDocSpec().getDocRefId());
									errorList.add(error);

							    }
							    if (name.getLastName().getValue().isEmpty()) {
								    XMLError error = new XMLError();
									error.setErrorCode("70008");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found 70008 error in " + accountReport.getDocSpec().getDocRefId());
									errorList.add(error);

							    }
							}
						    }

						    for (AddressType address : person.getAddresses()) {

							// The city and free-text checks are independent, so one address can
							// give both 70009 and 70010.
							if (address.getAddressFix() != null && address.getAddressFix().getCity().trim().isEmpty()) {
							    XMLError error = new XMLError();
								error.setErrorCode("70009");
								error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
								logger.debug("Found 70009 error in " + accountReport.getDocSpec().getDocRefId());
								errorList.add(error);

							}
							    if (address.getAddressFree() != null && address.getAddressFree().trim().isEmpty()) {
								    XMLError error = new XMLError();
									error.setErrorCode("70010");
									error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
									logger.debug("Found 70010 error in " + accountReport.getDocSpec().getDocRefId());
									errorList.add(error);

							    }
						    }

						    PersonPartyType.BirthInfo birthInfo = person.getBirthInfo();
						    // The upper bound is exclusive here: with reporting year R, a
						    // controlling person born in R gives 60014, and so does one born
						    // before 1900.
						    if (birthInfo != null && birthInfo.getBirthDate() != null && (birthInfo.getBirthDate().getYear() < 1900 || birthInfo.getBirthDate().getYear() >= referenceYear)) {
							XMLError error = new XMLError();
								error.setErrorCode("60014");
								error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
								logger.debug("Found 60014 error in " + accountReport.getDocSpec().getDocRefId());
								errorList.add(error);

						    }

						}
				    }
				    // A negative balance gives 60002. A null balance or value is not guarded
				    // against.
				    if (accountReport.getAccountBalance().getValue().compareTo(BigDecimal.ZERO) < 0) {
					    XMLError error = new XMLError();
						error.setErrorCode("60002");
						error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
						logger.debug("Found 60002 error in " + accountReport.getDocSpec().getDocRefId());
						errorList.add(error);

				    }
				    // A closed account must have a zero balance. compareTo ignores scale, so a
				    // balance of 0.00 passes while 0.01 gives 60003. A null closed flag counts as
				    // not closed.
				    if ((accountReport.getAccountBalance().getValue().compareTo(BigDecimal.ZERO) != 0) && (accountReport.getAccountNumber().isClosedAccount() != null && accountReport.
					    getAccountNumber().isClosedAccount())) {
					    XMLError error = new XMLError();
						error.setErrorCode("60003");
						error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
						logger.debug("Found 60003 error in " + accountReport.getDocSpec().getDocRefId());
						errorList.add(error);

				    }
					
				    //holderIndividualInAccountReportCountry == null means there was no individual account holder
				    if (validateProperties != null && receivingAccountReportCountry != null && holderIndividualInAccountReportCountry != null && !holderIndividualInAccountReportCountry) {
						XMLError error = new XMLError();
						error.setErrorCode("gr00015");
						error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
						logger.debug("Found gr00015 error in " + accountReport.getDocSpec().getDocRefId());
						errorList.add(error);
				    }
				    
				    // Same logic for organisation holders. gr00016 is reported when neither the
				    // organisation nor its controlling persons had a matching country.
				    if (validateProperties != null && receivingAccountReportCountry != null && holderOrganisationInAccountReportCountry != null  && !holderOrganisationInAccountReportCountry) {
						XMLError error = new XMLError();
						error.setErrorCode("gr00016");
						error.setErrorSrc(accountReport.getDocSpec().getDocRefId());
						logger.debug("Found gr00016 error in " + accountReport.getDocSpec().getDocRefId());
						errorList.add(error);
				    }

				}
				// Runs once per reporting group, after its accounts. isCorrection is unboxed here,
				// so it must be non-null by now, as it is for message types 701, 702 and 703. A
				// 702 group holding both an OECD_1 account and an account of any other type gets
				// one 80010.
				if(isCorrection && newAccountExists && correctionAcountExists) {
						//a correction message must not mix new and corrected accounts
						XMLError error = new XMLError();
						error.setErrorCode("80010");
						logger.debug("Found 80010 incorrect reportingFI doc type for initial error in " + body.getReportingFI().getDocSpec().getDocRefId());
						errorList.add(error);
				}
				    
				    // Any pool report in a group gives one 60010 for that group, with no errorSrc.
				    if (reportingGroup.getPoolReports() != null && !reportingGroup.getPoolReports().isEmpty()) {

					    XMLError error = new XMLError();
						error.setErrorCode("60010");
						logger.debug("Found 60010 error in ");
						errorList.add(error);

					
				    }
				}

					
			    }
			}

		// The list holds every rule finding in the order the checks ran; the caller applies the
		// 1000-entry cap.
		return errorList;
			}

	
}
