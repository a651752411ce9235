/*
 * Runs as a command-line entry point: it loads app.properties from the classpath, then expects
 * exactly one argument. With -v in either case it prints application.version, or a notice when
 * that key is absent; any other argument builds a Spring context from validator-context.xml and
 * hands the argument to runOnRequest. Any other argument count prints a usage line, and every path
 * that returns normally ends the JVM with status 0.
 */
package gr.soltano.automaticExhange.dac2.v1.validator.app;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;

public class ValidatorApp {
	
	private static BeanFactory factory;
	private static AbstractApplicationContext appContext;

	public static void main(String[] args) throws Exception {
		ClassPathResource resource = new ClassPathResource("app.properties");
        Properties p = new Properties();
        InputStream inputStream = null;
		try {
			// A failed open or load leaves p empty, which later only makes -v report the missing
			// version.
			inputStream = resource.getInputStream();
			p.load(inputStream);
		} catch (IOException e) {
			// missing properties only affect the version output
		}finally{
			// The stream is null when getInputStream failed, so closing is guarded; an IOException
			// from close itself escapes main.
			if (inputStream != null)
				inputStream.close();
		}
		
		// Zero or several arguments fall through to the final exit, still with status 0.
		if (args.length != 1)   {
      System.out.println("Usage: dac2Validator filenameToRead  or -v to see application version");
      } else { 
    	  
    	  if(args[0].equalsIgnoreCase("-v")||args[0].equalsIgnoreCase("-V")){
    		if (p.getProperty("application.version")!=null)
    			System.out.println("dac2Validator version is: "+p.getProperty("application.version"));
    		else
    			System.out.println("Cannot find dac2Validator application version");
    	  }else{
 	ValidatorApp testApp = new ValidatorApp(); 
 		
 		// The context is stored in the static field and never closed; the System.exit below ends
 		// the JVM anyway.
 		appContext = new ClassPathXmlApplicationContext(
 		        new String[] {"classpath:validator-context.xml"});
 	
	
 	String fileName=args[0];
	testApp.runOnRequest(fileName);

    	  }
      } 
   
   
 		   		// Forces JVM shutdown even when the Spring context holds non-daemon threads.
 		   		System.exit(0);
	} // end main
 
 
 private void runOnRequest(String fileName){
	 System.out.println("Hello World");
	}
 
}
