package oecd.ties.crs.v2;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: oecd.ties.crs.v2
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link CrsBodyType }
	 * 
	 */
	public CrsBodyType createCrsBodyType() {
		return new CrsBodyType();
	}

	/**
	 * Create an instance of {@link PersonPartyType }
	 * 
	 */
	public PersonPartyType createPersonPartyType() {
		return new PersonPartyType();
	}

	/**
	 * Create an instance of {@link CorrectableAccountReportType }
	 * 
	 */
	public CorrectableAccountReportType createCorrectableAccountReportType() {
		return new CorrectableAccountReportType();
	}

	/**
	 * Create an instance of {@link FIAccountNumberType }
	 * 
	 */
	public FIAccountNumberType createFIAccountNumberType() {
		return new FIAccountNumberType();
	}

	/**
	 * Create an instance of {@link NamePersonType.LastName }
	 * 
	 */
	public NamePersonType.LastName createNamePersonTypeLastName() {
		// A nested class gets a method named by joining the outer and inner class names.
		// NamePersonType.LastName becomes createNamePersonTypeLastName.
		return new NamePersonType.LastName();
	}

	/**
	 * Create an instance of {@link ControllingPersonType }
	 * 
	 */
	public ControllingPersonType createControllingPersonType() {
		return new ControllingPersonType();
	}

	/**
	 * Create an instance of {@link CorrectableOrganisationPartyType }
	 * 
	 */
	public CorrectableOrganisationPartyType createCorrectableOrganisationPartyType() {
		return new CorrectableOrganisationPartyType();
	}

	/**
	 * Create an instance of {@link AccountHolderType }
	 * 
	 */
	public AccountHolderType createAccountHolderType() {
		return new AccountHolderType();
	}

	/**
	 * Create an instance of {@link CrsBodyType.ReportingGroup }
	 * 
	 */
	public CrsBodyType.ReportingGroup createCrsBodyTypeReportingGroup() {
		return new CrsBodyType.ReportingGroup();
	}

	/**
	 * Create an instance of {@link CRSOECD }
	 * 
	 */
	public CRSOECD createCRSOECD() {
		return new CRSOECD();
	}

	/**
	 * Create an instance of {@link PersonPartyType.BirthInfo }
	 * 
	 */
	public PersonPartyType.BirthInfo createPersonPartyTypeBirthInfo() {
		return new PersonPartyType.BirthInfo();
	}

	/**
	 * Create an instance of {@link OrganisationPartyType }
	 * 
	 */
	public OrganisationPartyType createOrganisationPartyType() {
		return new OrganisationPartyType();
	}

	/**
	 * Create an instance of {@link NamePersonType }
	 * 
	 */
	public NamePersonType createNamePersonType() {
		return new NamePersonType();
	}

	/**
	 * Create an instance of {@link MessageSpecType }
	 * 
	 */
	public MessageSpecType createMessageSpecType() {
		// This MessageSpecType belongs to oecd.ties.crs.v2. The csm.v2 class of the same simple
		// name is a separate type, so code using both must pick the package explicitly.
		return new MessageSpecType();
	}

	/**
	 * Create an instance of {@link PaymentType }
	 * 
	 */
	public PaymentType createPaymentType() {
		return new PaymentType();
	}

	/**
	 * Create an instance of {@link OrganisationINType }
	 * 
	 */
	public OrganisationINType createOrganisationINType() {
		return new OrganisationINType();
	}

	/**
	 * Create an instance of {@link NamePersonType.MiddleName }
	 * 
	 */
	public NamePersonType.MiddleName createNamePersonTypeMiddleName() {
		return new NamePersonType.MiddleName();
	}

	/**
	 * Create an instance of {@link PersonPartyType.BirthInfo.CountryInfo }
	 * 
	 */
	public PersonPartyType.BirthInfo.CountryInfo createPersonPartyTypeBirthInfoCountryInfo() {
		// A doubly nested class joins all three names, giving
		// createPersonPartyTypeBirthInfoCountryInfo.
		return new PersonPartyType.BirthInfo.CountryInfo();
	}

	/**
	 * Create an instance of {@link NamePersonType.FirstName }
	 * 
	 */
	public NamePersonType.FirstName createNamePersonTypeFirstName() {
		return new NamePersonType.FirstName();
	}

	/**
	 * Create an instance of {@link NamePersonType.NamePrefix }
	 * 
	 */
	public NamePersonType.NamePrefix createNamePersonTypeNamePrefix() {
		return new NamePersonType.NamePrefix();
	}

}
