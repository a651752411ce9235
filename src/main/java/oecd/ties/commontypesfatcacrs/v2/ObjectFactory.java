package oecd.ties.commontypesfatcacrs.v2;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: oecd.ties.commontypesfatcacrs.v2
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link TINType }
	 * 
	 */
	public TINType createTINType() {
		return new TINType();
	}

	/**
	 * Create an instance of {@link MonAmntType }
	 * 
	 */
	public MonAmntType createMonAmntType() {
		return new MonAmntType();
	}

	/**
	 * Create an instance of {@link NameOrganisationType }
	 * 
	 */
	public NameOrganisationType createNameOrganisationType() {
		return new NameOrganisationType();
	}

	/**
	 * Create an instance of {@link AddressType }
	 * 
	 */
	public AddressType createAddressType() {
		return new AddressType();
	}

	/**
	 * Create an instance of {@link AddressFixType }
	 * 
	 */
	public AddressFixType createAddressFixType() {
		return new AddressFixType();
	}

}
