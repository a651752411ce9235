/*
 * Checks each business rule by editing the one-line sample with text replacements. Each case
 * asserts the exact, ordered list of codes that validateXml returns for submitter 123456789, year
 * 2025 and live data. Each case changes one field, so the expected list holds only the codes that
 * change triggers, and an empty list means the variant passes. docSpec and join build replacement
 * pairs that rewrite a record's DocSpec. Several cases also check the DocRefId an error carries as
 * its source.
 */
package gr.soltano.automaticExhange.dac2.v1.validator.app;

import static gr.soltano.automaticExhange.dac2.v1.validator.app.CrsSample.XML;
import static gr.soltano.automaticExhange.dac2.v1.validator.app.CrsSample.codes;
import static gr.soltano.automaticExhange.dac2.v1.validator.app.CrsSample.file;
import static gr.soltano.automaticExhange.dac2.v1.validator.app.CrsSample.props;
import static gr.soltano.automaticExhange.dac2.v1.validator.app.CrsSample.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gr.soltano.automaticExchange.validator.common.XMLError;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The business rules of Dac2Validator.validateBusinessRules, part by part, on variants of the
 * sample, through validateXml(File, ValidateProperties) unless a case says otherwise.
 */
public class BusinessRulesTest {

	/**
	 * DocRefIds of the sample's reporting FI and its two accounts, used both to locate records and
	 * to compare with error sources.
	 */
	private static final String FI = "GR2025123456789FI0001";
	private static final String AR1 = "GR2025123456789AR0001DE";
	private static final String AR2 = "GR2025123456789AR0002FR";

	/**
	 * Codes are compared in order, so a rule that starts reporting earlier, or twice, fails the
	 * case.
	 */
	private static void assertCodes(String xml, String... expected) throws Exception {
		assertEquals(Arrays.asList(expected), codes(xml, props()));
	}

	/** The DocTypeIndic of the record with this DocRefId, with an optional CorrDocRefId. */
	private static String[] docSpec(String docRefId, String type, String corrDocRefId) {
		// A null CorrDocRefId adds no element, which gives a correction record with no reference
		// to the record it corrects.
		String corr = corrDocRefId == null ? "" : "<stf:CorrDocRefId>" + corrDocRefId + "</stf:CorrDocRefId>";
		// The first string matches the sample's OECD1 DocTypeIndic followed by this DocRefId, so
		// only that record's DocSpec is rewritten. For example, docSpec(FI, "OECD2", null) turns
		// the FI's OECD1 into OECD2 and leaves the accounts as they are.
		return new String[] {"OECD1</stf:DocTypeIndic><stf:DocRefId>" + docRefId + "</stf:DocRefId>",
				type + "</stf:DocTypeIndic><stf:DocRefId>" + docRefId + "</stf:DocRefId>" + corr};
	}

	/**
	 * Concatenates the pair arrays in order, so one with call can apply a message type change and
	 * several DocSpec changes together.
	 */
	private static String[] join(String[]... parts) {
		String[] all = new String[0];
		for (String[] part : parts) {
			// Each part is appended after the entries already gathered, in a copy grown by the
			// part's length.
			String[] next = Arrays.copyOf(all, all.length + part.length);
			System.arraycopy(part, 0, next, all.length, part.length);
			all = next;
		}
		return all;
	}

	@Test
	public void messageSpecAndItsPrefixes() throws Exception {
		// A whitespace-only MessageRefId is empty, and its prefix is not checked then.
		assertCodes(with("GR2025GR123456789-0001", "   "), "70000");
		// A MessageRefId whose VAT part differs from the submitter's 123456789 gives 50008.
		assertCodes(with("GR2025GR123456789-0001", "GR2025GR999999999-0001"), "50008");
		// The 18-character prefix plus 83 ones makes a MessageRefId of 101 characters, which gives
		// gr00007.
		String longRefId = "GR2025GR123456789-" + new String(new char[83]).replace('\0', '1');
		assertCodes(with("GR2025GR123456789-0001", longRefId), "gr00007");
		// A SendingCompanyIN other than the submitter's AFM gives 10081.
		assertCodes(with("<crs:SendingCompanyIN>123456789", "<crs:SendingCompanyIN>987654321"), "10081");
		// A submission year other than the sample's 2025 gives gr00002 only.
		assertEquals(Arrays.asList("gr00002"), codes(XML, props("2024", false)));
		// Sending to DE instead of GR gives both 50008 and gr00004, in that order.
		assertCodes(with("<crs:ReceivingCountry>GR", "<crs:ReceivingCountry>DE"), "50008", "gr00004");
		// In an initial CRS701 message, a CorrMessageRefId gives 80007; removing MessageTypeIndic
		// altogether gives 10131.
		assertCodes(with("<crs:MessageTypeIndic>CRS701</crs:MessageTypeIndic>",
				"<crs:MessageTypeIndic>CRS701</crs:MessageTypeIndic><crs:CorrMessageRefId>GR2025GR123456789-0000</crs:CorrMessageRefId>"), "80007");
		assertCodes(with("<crs:MessageTypeIndic>CRS701</crs:MessageTypeIndic>", ""), "10131");
		// A timestamp with fractional seconds gives 10361.
		assertCodes(with("2026-03-01T10:00:00", "2026-03-01T10:00:00.5"), "10361");
		// Takes everything from the first CrsBody up to the closing root tag, so doubling it gives
		// two CrsBody elements and gr00011.
		String body = XML.substring(XML.indexOf("<crs:CrsBody>"), XML.indexOf("</crs:CRS_OECD>"));
		assertCodes(with(body, body + body), "gr00011");
	}

	@Test
	public void withoutASubmissionYearOrPropertiesTheGreekChecksAreSkipped() throws Exception {
		String toDE = with("<crs:ReceivingCountry>GR", "<crs:ReceivingCountry>DE");
		// With an empty submission year the Greek checks are skipped, so sending to DE gives only
		// the generic 50008 and not gr00004.
		assertEquals(Arrays.asList("50008"), codes(toDE, props("", false)));
		// The generic rules compare residences with the receiving country, and accept CRS701 and CRS702 only.
		assertEquals(Arrays.asList("10081", "50008", "60012", "60011"), codes(new Dac2Validator().validateXml(file(toDE))));
		// Without properties the sample gives 10081, 60011, 60012, 60011. Receiving DE drops the
		// first 60011, which belongs to the DE account, and the CRS703 change inserts 10131 in
		// second place.
		assertEquals(Arrays.asList("10081", "10131", "60011", "60012", "60011"),
				codes(new Dac2Validator().validateXml(file(with(">CRS701<", ">CRS703<")))));
	}

	@Test
	public void reportingFI() throws Exception {
		// A reporting FI resident only in DE gives 60013, and so does a second residence added
		// beside GR.
		assertCodes(with("<crs:ResCountryCode>GR</crs:ResCountryCode>", "<crs:ResCountryCode>DE</crs:ResCountryCode>"), "60013");
		assertCodes(with("<crs:ResCountryCode>GR</crs:ResCountryCode>", "<crs:ResCountryCode>GR</crs:ResCountryCode><crs:ResCountryCode>DE</crs:ResCountryCode>"), "60013");
		// With no ResCountryCode at all, the 60013 error carries the FI's DocRefId as its source.
		List<XMLError> errors = new Dac2Validator().validateXml(file(with("<crs:ResCountryCode>GR</crs:ResCountryCode>", "")), props());
		assertEquals(Arrays.asList("60013"), codes(errors));
		assertEquals(FI, errors.get(0).getErrorSrc());
		// A reporting FI DocRefId with another VAT number gives gr00006.
		assertCodes(with(FI, "GR2025999999999FI0001"), "gr00006");
		// Whitespace-only values count as missing: a blank IN, name, city or address of the FI
		// gives 70015, 70016, 70017 or 70018 in turn.
		assertCodes(with(">123456789</crs:IN>", ">   </crs:IN>"), "70015");
		assertCodes(with("Τράπεζα Παράδειγμα Α.Ε.", " "), "70016");
		assertCodes(with(">Αθήνα</cfc:City>", "> </cfc:City>"), "70017");
		assertCodes(with("Πανεπιστημίου 10, 10671 Αθήνα", " "), "70018");
		// A CorrMessageRefId inside the FI's DocSpec also gives 80007.
		assertCodes(with(FI + "</stf:DocRefId>", FI + "</stf:DocRefId><stf:CorrMessageRefId>M</stf:CorrMessageRefId>"), "80007");
	}

	@Test
	public void reportingFIDocTypes() throws Exception {
		// In an initial message the FI is new; a corrected FI needs a CorrDocRefId with the FI prefix.
		assertCodes(with(docSpec(FI, "OECD2", null)), "80010", "80005");
		// With a CorrDocRefId that has the FI prefix and the same year, only 80010 remains; a 2024
		// CorrDocRefId adds gr00017.
		assertCodes(with(docSpec(FI, "OECD2", "GR2025123456789FI0000")), "80010");
		assertCodes(with(docSpec(FI, "OECD2", "GR2024123456789FI0000")), "80010", "gr00017");
		// An OECD1 record that carries a CorrDocRefId gives 80004.
		assertCodes(with(docSpec(FI, "OECD1", "GR2025123456789FI0000")), "80004");
		// In a correction message the FI must not be new.
		assertCodes(with(">CRS701<", ">CRS702<"), "80010");
	}

	@Test
	public void testAndLiveData() throws Exception {
		// Test data with the sample's OECD1 records gives one 50011 per record, each carrying its
		// DocRefId, in document order: FI, AR1, AR2.
		List<XMLError> errors = new Dac2Validator().validateXml(file(XML), props("2025", true));
		assertEquals(Arrays.asList("50011", "50011", "50011"), codes(errors));
		assertEquals(Arrays.asList(FI, AR1, AR2), Arrays.asList(errors.get(0).getErrorSrc(), errors.get(1).getErrorSrc(), errors.get(2).getErrorSrc()));
		// with uses String.replace, which changes every occurrence, so all three records become
		// OECD11. As test data they pass; as live data each gives 50010.
		String testData = with("OECD1</stf:DocTypeIndic>", "OECD11</stf:DocTypeIndic>");
		assertEquals(Arrays.asList(), codes(testData, props("2025", true)));
		assertEquals(Arrays.asList("50010", "50010", "50010"), codes(testData, props()));
	}

	@Test
	public void reportingGroups() throws Exception {
		String groupStart = "<crs:ReportingGroup>";
		// The group runs from the first ReportingGroup tag to the end of the body, so doubling it
		// gives two groups and 60007.
		String group = XML.substring(XML.indexOf(groupStart), XML.indexOf("</crs:CrsBody>"));
		assertCodes(with(group, group + group), "60007");
		// Skips the 17 characters of the opening tag to take the FI's content. That content then
		// fills a Sponsor or an Intermediary equal to the FI, which gives 60008 or 60009.
		String fi = XML.substring(XML.indexOf("<crs:ReportingFI>") + 17, XML.indexOf("</crs:ReportingFI>"));
		assertCodes(with(groupStart, groupStart + "<crs:Sponsor>" + fi + "</crs:Sponsor>"), "60008");
		assertCodes(with(groupStart, groupStart + "<crs:Intermediary>" + fi + "</crs:Intermediary>"), "60009");
		// Adding a PoolReport to the group gives 60010.
		assertCodes(with("</crs:ReportingGroup>", "<crs:PoolReport><crs:DocSpec><stf:DocTypeIndic>OECD1</stf:DocTypeIndic><stf:DocRefId>GR2025123456789PR0001</stf:DocRefId></crs:DocSpec>"
				+ "<crs:AccountCount>3</crs:AccountCount><crs:PoolBalance currCode=\"EUR\">10.00</crs:PoolBalance></crs:PoolReport></crs:ReportingGroup>"), "60010");
		// A CRS703 (nil) message holds no accounts; any other message with a new FI holds some.
		String noAccounts = with(group, groupStart + "</crs:ReportingGroup>");
		// A CRS703 message that still holds accounts gives gr00010; an empty group passes in
		// CRS703 but gives 60015 in CRS701.
		assertCodes(with(">CRS701<", ">CRS703<"), "gr00010");
		assertEquals(Arrays.asList(), codes(noAccounts.replace(">CRS701<", ">CRS703<"), props()));
		assertCodes(noAccounts, "60015");
	}

	@Test
	public void accountDocRefIds() throws Exception {
		// An account DocRefId with another VAT number gives gr00005, and an unknown country suffix
		// ZZ gives gr00012.
		assertCodes(with(AR1, "GR2025999999999AR0001DE"), "gr00005");
		assertCodes(with(AR1, "GR2025123456789AR0001ZZ"), "gr00012");
		// An account for GR must be undocumented, and its holder resident in GR.
		assertCodes(with(AR1, "GR2025123456789AR0001GR"), "gr00013", "gr00015");
		// Marking the GR account undocumented and moving its holder's residence to GR clears both
		// codes.
		assertCodes(with(AR1, "GR2025123456789AR0001GR", "AcctNumberType=\"OECD601\"", "AcctNumberType=\"OECD601\" UndocumentedAccount=\"true\"",
				"<crs:ResCountryCode>DE</crs:ResCountryCode>", "<crs:ResCountryCode>GR</crs:ResCountryCode>"));
		// 80007 applies to account DocSpecs as well.
		assertCodes(with(AR1 + "</stf:DocRefId>", AR1 + "</stf:DocRefId><stf:CorrMessageRefId>M</stf:CorrMessageRefId>"), "80007");
	}

	@Test
	public void accountDocTypes() throws Exception {
		// For accounts, 80005 is reported before 80010, the reverse of the order for the FI.
		assertCodes(with(docSpec(AR1, "OECD2", null)), "80005", "80010");
		assertCodes(with(docSpec(AR1, "OECD2", "GR2025123456789AR0000DE")), "80010");
		// A 2024 CorrDocRefId with country suffix FR gives gr00018 and gr00014 before 80010.
		assertCodes(with(docSpec(AR1, "OECD2", "GR2024123456789AR0000FR")), "gr00018", "gr00014", "80010");
		// OECD0 without a CorrDocRefId gives 80005 and then gr00008.
		assertCodes(with(docSpec(AR1, "OECD0", null)), "80005", "gr00008");
		assertCodes(with(docSpec(AR1, "OECD1", "GR2025123456789AR0000DE")), "80004");
		// A correction message must not mix new and corrected accounts in one group.
		assertCodes(with(join(new String[] {">CRS701<", ">CRS702<"}, docSpec(FI, "OECD2", "GR2025123456789FI0000"),
				docSpec(AR2, "OECD2", "GR2025123456789AR0000FR"))), "80010");
		// Correcting every record in the CRS702 message, the FI and both accounts, gives no error,
		// unlike the case before it, where AR1 stayed new.
		assertCodes(with(join(new String[] {">CRS701<", ">CRS702<"}, docSpec(FI, "OECD2", "GR2025123456789FI0000"),
				docSpec(AR1, "OECD2", "GR2025123456789AR0000DE"), docSpec(AR2, "OECD2", "GR2025123456789AR0000FR"))));
	}

	@Test
	public void accountNumbersAndBalances() throws Exception {
		// A changed IBAN check digit gives 60000, and changing the last digit of the other account
		// number gives 60001.
		assertCodes(with("DE89370400440532013000", "DE88370400440532013000"), "60000");
		assertCodes(with("US0378331005", "US0378331006"), "60001");
		// A whitespace-only account number gives 70019, and a negative balance gives 60002.
		assertCodes(with("AcctNumberType=\"OECD601\">DE89370400440532013000", ">   "), "70019");
		assertCodes(with("15230.50", "-0.01"), "60002");
		// A closed account with a non-zero balance gives 60003.
		assertCodes(with("AcctNumberType=\"OECD601\"", "AcctNumberType=\"OECD601\" ClosedAccount=\"true\""), "60003");
		// The same closed account with a balance of 0.00 passes.
		assertCodes(with("AcctNumberType=\"OECD601\"", "AcctNumberType=\"OECD601\" ClosedAccount=\"true\"", "15230.50", "0.00"));
	}

	@Test
	public void individualHolders() throws Exception {
		// A whitespace-only TIN, city or address of the individual holder gives 70001, 70004 or
		// 70005.
		assertCodes(with("86095742719", " "), "70001");
		// nameType OECD201 on the individual holder's name gives 60004, with the account's
		// DocRefId as its source.
		List<XMLError> errors = new Dac2Validator().validateXml(file(with("<crs:Name><crs:FirstName>Anna", "<crs:Name nameType=\"OECD201\"><crs:FirstName>Anna")), props());
		assertEquals(Arrays.asList("60004"), codes(errors));
		assertEquals(AR1, errors.get(0).getErrorSrc());
		assertCodes(with(">Berlin</cfc:City>", "> </cfc:City>"), "70004");
		assertCodes(with("Hauptstrasse 1, 10115 Berlin", " "), "70005");
		// The birth year runs from 1900 to the reporting year.
		assertCodes(with("1980-05-17", "1899-12-31"), "60014");
		// A birth date in 2025, the reporting year itself, is accepted for an account holder.
		assertCodes(with("1980-05-17", "2025-01-01"));
		// A holder residence of FR on the DE account gives gr00015.
		assertCodes(with("<crs:ResCountryCode>DE</crs:ResCountryCode>", "<crs:ResCountryCode>FR</crs:ResCountryCode>"), "gr00015");
	}

	@Test
	public void organisationHolders() throws Exception {
		// A whitespace-only TIN or name, or a fixed address whose only city is blank, gives 70011,
		// 70012 or 70013.
		assertCodes(with("552100554", " "), "70011");
		assertCodes(with("Exemple SARL", " "), "70012");
		assertCodes(with("<cfc:AddressFree>12 rue de la Paix, 75002 Paris</cfc:AddressFree>", "<cfc:AddressFix><cfc:City> </cfc:City></cfc:AddressFix>"), "70013");
		// Removing the organisation's residence gives 10021.
		assertCodes(with("<crs:ResCountryCode>FR</crs:ResCountryCode><crs:IN", "<crs:IN"), "10021");
		// A controlling person resident in the account's country also places the organisation there.
		String orgInDE = with("<crs:ResCountryCode>FR</crs:ResCountryCode><crs:IN", "<crs:ResCountryCode>DE</crs:ResCountryCode><crs:IN");
		// An organisation resident in DE passes.
		assertCodes(orgInDE);
		// Replacing every remaining FR residence with DE as well gives gr00015 and gr00016.
		assertCodes(orgInDE.replace("<crs:ResCountryCode>FR</crs:ResCountryCode>", "<crs:ResCountryCode>DE</crs:ResCountryCode>"), "gr00015", "gr00016");
		// Account holder type CRS102 gives 60005.
		assertCodes(with(">CRS101<", ">CRS102<"), "60005");
		// Cuts out the first ControllingPerson together with its 24-character closing tag; an
		// organisation without one gives 60006.
		String person = XML.substring(XML.indexOf("<crs:ControllingPerson>"), XML.indexOf("</crs:ControllingPerson>") + 24);
		assertCodes(with(person, ""), "60006");
	}

	@Test
	public void controllingPersons() throws Exception {
		// Changing the controlling person's nameType from OECD202 to OECD201 gives 60004 with a
		// null source, unlike the account holder's case.
		List<XMLError> errors = new Dac2Validator().validateXml(file(with("OECD202", "OECD201")), props());
		assertEquals(Arrays.asList("60004"), codes(errors));
		assertNull(errors.get(0).getErrorSrc());
		// A whitespace-only TIN, city or address of the controlling person gives 70006, 70009 or
		// 70010.
		assertCodes(with("1234567890123", " "), "70006");
		assertCodes(with(">Paris</cfc:City>", "> </cfc:City>"), "70009");
		assertCodes(with("5 avenue Victor Hugo, 75116 Paris", " "), "70010");
		// For a controlling person the birth year must lie before the reporting year.
		assertCodes(with("1975-02-03", "2025-01-01"), "60014");
	}

}
