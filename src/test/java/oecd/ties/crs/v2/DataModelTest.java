/*
 * Round-trips the sample through the JAXB classes, with the CRS v2.0 schema attached for both
 * reading and writing. Before writing, a second name built with ObjectFactory is added to a
 * controlling person. The test then checks that the added name, the holder type and the balance
 * survive. A second case builds a status message holding one record error through the status
 * ObjectFactory and checks its marshalled XML fragment.
 */
package oecd.ties.crs.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oecd.ties.csm.v2.CRSStatusMessageOECD;
import oecd.ties.csm.v2.RecordErrorType;

import org.junit.Test;

/**
 * JAXB reads and writes CRS documents through the bound classes that the ObjectFactory classes create.
 */
public class DataModelTest {

	@Test
	public void crsDocumentsAreReadAndWrittenValidAgainstTheSchema() throws Exception {
		// The schema is loaded from the class path; set on the unmarshaller, it makes unmarshal
		// fail on an invalid document.
		Schema schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(getClass().getResource("/schemaDAC2/CrsXML_v2.0.xsd"));
		JAXBContext context = JAXBContext.newInstance(CRSOECD.class);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		unmarshaller.setSchema(schema);
		CRSOECD report = (CRSOECD) unmarshaller.unmarshal(new File("src/test/resources/crs-sample.xml"));

		ObjectFactory factory = new ObjectFactory();
		NamePersonType name = factory.createNamePersonType();
		name.setFirstName(factory.createNamePersonTypeFirstName());
		name.getFirstName().setValue("Marie");
		name.setLastName(factory.createNamePersonTypeLastName());
		name.getLastName().setValue("Martin");
		// The second account report of the first group in the first body; its first controlling
		// person is an individual.
		CorrectableAccountReportType account = report.getCrsBodies().get(0).getReportingGroups().get(0).getAccountReports().get(1);
		// The name is appended, so after the round trip it sits at index 1, behind the original
		// name.
		account.getControllingPersons().get(0).getIndividual().getNames().add(name);

		Marshaller marshaller = context.createMarshaller();
		// With the schema set, marshal also fails if the added name made the object tree invalid.
		marshaller.setSchema(schema);
		StringWriter written = new StringWriter();
		marshaller.marshal(report, written);
		CRSOECD again = (CRSOECD) unmarshaller.unmarshal(new StringReader(written.toString()));
		CorrectableAccountReportType accountAgain = again.getCrsBodies().get(0).getReportingGroups().get(0).getAccountReports().get(1);
		assertEquals("Marie", accountAgain.getControllingPersons().get(0).getIndividual().getNames().get(1).getFirstName().getValue());
		assertEquals(CrsAcctHolderTypeEnumType.CRS_101, accountAgain.getAccountHolder().getAcctHolderType());
		// BigDecimal.equals compares scale too, so the balance must come back as 250000.00, with
		// two decimals.
		assertEquals(new BigDecimal("250000.00"), accountAgain.getAccountBalance().getValue());
	}

	@Test
	public void statusMessagesAreWrittenThroughTheirObjectFactory() throws Exception {
		oecd.ties.csm.v2.ObjectFactory factory = new oecd.ties.csm.v2.ObjectFactory();
		RecordErrorType error = factory.createRecordErrorType();
		error.setCode("60000");
		// The FieldsInError wrapper is created and set first, so that getFieldsInError returns an
		// object whose list can be filled.
		error.setFieldsInError(factory.createRecordErrorTypeFieldsInError());
		error.getFieldsInError().getFieldInErrors().add("AccountNumber");
		CRSStatusMessageOECD message = factory.createCRSStatusMessageOECD();
		message.setCrsStatusMessage(factory.createCrsMessageStatusType());
		message.getCrsStatusMessage().setValidationErrors(factory.createValidationErrorsType());
		message.getCrsStatusMessage().getValidationErrors().getRecordErrors().add(error);

		StringWriter written = new StringWriter();
		JAXBContext.newInstance(CRSStatusMessageOECD.class).createMarshaller().marshal(message, written);
		// The expected fragment requires these elements to be written without a namespace prefix
		// and with no white space between tags.
		assertTrue(written.toString(), written.toString().contains("<RecordError><Code>60000</Code><FieldsInError><FieldInError>AccountNumber</FieldInError></FieldsInError></RecordError>"));
	}

}
