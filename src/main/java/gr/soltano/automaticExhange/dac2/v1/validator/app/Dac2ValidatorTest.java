package gr.soltano.automaticExhange.dac2.v1.validator.app;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.util.ValidationEventCollector;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oecd.ties.crs.v2.CRSOECD;

import org.xml.sax.SAXException;

public class Dac2ValidatorTest {

	
	
	/**
	 * Each validation event is printed to standard output, and its message is added to errorList
	 * for the caller.
	 */
	public List<String>  validateXSD(File xmlFile) throws ParserConfigurationException, IOException {
		List<String> errorList = new ArrayList<>();
		ValidationEventCollector validationCollector = new ValidationEventCollector();
		try {
			ClassLoader classLoader = this.getClass().getClassLoader();
			SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			// getResource returns null when the name is not on the classpath. This line would then
			// throw a NullPointerException, which neither catch below handles.
			Source schemaFile = new StreamSource(classLoader.getResource("schemaDAC2/CrsXML_v2.0.xsd").toExternalForm());
			Schema schema = factory.newSchema(schemaFile);
			
			JAXBContext jc = JAXBContext.newInstance(CRSOECD.class);
			Unmarshaller unmarshaller = jc.createUnmarshaller();
			// Setting the schema makes the unmarshaller validate the document against
			// CrsXML_v2.0.xsd while it reads.
			unmarshaller.setSchema(schema);
			// The collector stores each event so that all of them can be listed once unmarshal has
			// ended.
			unmarshaller.setEventHandler(validationCollector);
			unmarshaller.unmarshal(xmlFile);		

		} catch (SAXException e) {
			
			e.printStackTrace();
		} catch (JAXBException e) {
			e.printStackTrace();
		}			
		// A schema error ends unmarshalling with an exception, so the events are printed after it.
		if ( validationCollector.hasEvents() )
		{
			for (ValidationEvent msg: validationCollector.getEvents()) {
				String message = msg.getMessage();
				System.out.println(message);
				errorList.add(message);
			}
		}
		
		return errorList;
	}
}
