/*
 * Tests AccessRightHistoryComposer on a Camel route. Each test fills an AggregationDTO with
 * granted rights, groups and their definitions, sends it as the aggregationDTO header through
 * direct:history, and checks the XML string that comes back. JUnit makes a new instance per test,
 * so every test gets its own context and an empty aggregation. startRoute must run before compose.
 */
package fi.vm.sade.auth.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fi.vm.sade.authentication.service.types.dto.KayttoOikeudenTila;
import fi.vm.sade.authentication.service.types.dto.KayttoOikeusDTO;
import fi.vm.sade.authentication.service.types.dto.KayttoOikeusRyhmaDTO;
import fi.vm.sade.authentication.service.types.dto.MyonnettyKayttoOikeusDTO;
import fi.vm.sade.authentication.service.types.dto.MyonnettyKayttoOikeusRyhmaDTO;
import fi.vm.sade.authentication.service.types.dto.PalveluDTO;
import fi.vm.sade.authentication.service.types.dto.RooliDTO;
import fi.vm.sade.authentication.service.types.dto.TextDTO;

import java.util.List;

import javax.xml.datatype.DatatypeFactory;

import org.apache.camel.CamelContext;
import org.apache.camel.CamelExecutionException;
import org.apache.camel.builder.RouteBuilder;
import org.apache.camel.impl.DefaultCamelContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AccessRightHistoryComposerTest {

    private final CamelContext camel = new DefaultCamelContext();
    private final AggregationDTO aggregation = new AggregationDTO();

    @Before
    public void startRoute() throws Exception {
        camel.addRoutes(new RouteBuilder() {
            @Override
            public void configure() {
                from("direct:history").process(new AccessRightHistoryComposer());
            }
        });
        camel.start();
    }

    @After
    public void stopRoute() throws Exception {
        camel.stop();
    }

    private String compose(Object aggregationHeader) {
        // Sends an empty body with the aggregation in the aggregationDTO header, and has Camel
        // convert the reply body to a String.
        return camel.createProducerTemplate().requestBodyAndHeader("direct:history", "", "aggregationDTO", aggregationHeader, String.class);
    }

    /**
     * Reads the arguments as lang, text pairs, so the count must be even; an odd count makes
     * langAndText[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static void texts(List<TextDTO> list, String... langAndText) {
        for (int i = 0; i < langAndText.length; i += 2) {
            TextDTO text = new TextDTO();
            text.setLang(langAndText[i]);
            text.setText(langAndText[i + 1]);
            list.add(text);
        }
    }

    private MyonnettyKayttoOikeusDTO grant(long id, KayttoOikeudenTila tila, String palvelu, String rooli) {
        MyonnettyKayttoOikeusDTO granted = new MyonnettyKayttoOikeusDTO();
        granted.setKayttoOikeusId(id);
        granted.setOrganisaatioOid("1.2.3.4");
        granted.setTila(tila);
        aggregation.getMyonnettyKayttoOikeus().add(granted);
        KayttoOikeusDTO right = new KayttoOikeusDTO();
        right.setId(id);
        right.setPalvelu(new PalveluDTO());
        right.setRooli(new RooliDTO());
        texts(right.getPalvelu().getDescription(), palvelu.split(","));
        texts(right.getRooli().getDescription(), rooli.split(","));
        aggregation.getKayttoOikeusDTOs().add(right);
        return granted;
    }

    @Test
    public void composesOneEntryPerGrantedRightAndGroup() throws Exception {
        grant(10, KayttoOikeudenTila.MYONNETTY, "fi,Palvelu", "fi,Rooli")
                .setVoimassaAlkuPvm(DatatypeFactory.newInstance().newXMLGregorianCalendar("2013-01-01"));
        // Grant 11 has no definition and no organisation, so its expected row holds only id, tila
        // and tyyppi.
        MyonnettyKayttoOikeusDTO undefined = new MyonnettyKayttoOikeusDTO();
        undefined.setKayttoOikeusId(11);
        undefined.setTila(KayttoOikeudenTila.SULJETTU);
        aggregation.getMyonnettyKayttoOikeus().add(undefined);
        // Group 20 has one sv text; the expected row keeps that text as it is, with type
        // KOOSTEROOLI.
        MyonnettyKayttoOikeusRyhmaDTO group = new MyonnettyKayttoOikeusRyhmaDTO();
        group.setKayttoOikeusRyhmaId(20);
        group.setTila(KayttoOikeudenTila.ANOTTU);
        aggregation.getMyonnettyKayttoOikeusRyhmas().add(group);
        KayttoOikeusRyhmaDTO groupDefinition = new KayttoOikeusRyhmaDTO();
        groupDefinition.setId(20);
        texts(groupDefinition.getDescription(), "sv", "Grupp");
        aggregation.getKayttoOikeusRyhmaDTOs().add(groupDefinition);

        String xml = compose(aggregation);

        String head = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><ns2:listKayttoOikeusHistoryForHenkiloResponse"
                + " xmlns:ns2=\"http://service.authentication.sade.vm.fi/types\">";
        String described = "<kayttoOikeusHistory><kayttoOikeusId>10</kayttoOikeusId><organisaatioOid>1.2.3.4</organisaatioOid>"
                + "<tila>MYONNETTY</tila><tyyppi>KAYTTOOIKEUS</tyyppi><voimassaAlkuPvm>2013-01-01</voimassaAlkuPvm>"
                + "<kuvaus><lang>fi</lang><text>Palvelu / Rooli</text></kuvaus></kayttoOikeusHistory>";
        String empty = "<kayttoOikeusHistory><kayttoOikeusId>11</kayttoOikeusId><tila>SULJETTU</tila>"
                + "<tyyppi>KAYTTOOIKEUS</tyyppi></kayttoOikeusHistory>";
        String tail = "<kayttoOikeusHistory><kayttoOikeusId>20</kayttoOikeusId><tila>ANOTTU</tila><tyyppi>KOOSTEROOLI</tyyppi>"
                + "<kuvaus><lang>sv</lang><text>Grupp</text></kuvaus></kayttoOikeusHistory>"
                + "</ns2:listKayttoOikeusHistoryForHenkiloResponse>";
        // The two single-right rows may come in either order, but the group row must follow both.
        assertTrue(xml, xml.equals(head + described + empty + tail) || xml.equals(head + empty + described + tail));
    }

    @Test
    public void mergesDescriptionsShowingBlankSidesAsNotAvailableAndLeavesNullTilaOut() {
        // String.split drops trailing empty strings, so the blank role text for se is a space:
        // "se," alone would leave seven items, and texts would fail. The service pairs are fi A,
        // sv empty, de E, se F; the role pairs are fi B, sv C, en D, se blank.
        grant(10, null, "fi,A,sv,,de,E,se,F", "fi,B,sv,C,en,D,se, ");

        String xml = compose(aggregation);

        // A blank or missing service side shows as N/A, as for sv and en, and so does a blank role
        // side, as for se. de has no role side, so it keeps just E with no slash.
        for (String merged : new String[] {"fi>A / B", "sv>N/A / C", "en>N/A / D", "de>E", "se>F / N/A"}) {
            String[] langText = merged.split(">");
            assertTrue(xml, xml.contains("<kuvaus><lang>" + langText[0] + "</lang><text>" + langText[1] + "</text></kuvaus>"));
        }
        // Five kuvaus elements split the XML into six pieces, so no language gets a second
        // description.
        assertEquals(6, xml.split("<kuvaus>").length);
        assertFalse(xml, xml.contains("<tila>"));
    }

    @Test
    public void failsTheExchangeWithoutAggregationHeader() {
        try {
            // Without the header the route fails, and Camel wraps the NullPointerException in
            // CamelExecutionException.
            compose(null);
            fail("the exchange should fail");
        } catch (CamelExecutionException e) {
            assertTrue(e.getCause() instanceof NullPointerException);
        }
    }
}
