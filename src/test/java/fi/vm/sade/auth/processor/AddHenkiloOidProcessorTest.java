/*
 * Starts the Spring context from example-context.xml, sends two empty exchanges through
 * direct:newHenkilo, and expects each to come back with a different oidHenkilo header.
 */
package fi.vm.sade.auth.processor;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.apache.camel.CamelContext;
import org.apache.camel.ProducerTemplate;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class AddHenkiloOidProcessorTest {

	@Test
	public void addsANewPersonOidToEveryExchange() {
		try (ClassPathXmlApplicationContext spring = new ClassPathXmlApplicationContext("example-context.xml")) {
			ProducerTemplate template = spring.getBean(CamelContext.class).createProducerTemplate();
			String first = template.request("direct:newHenkilo", null).getIn().getHeader("oidHenkilo", String.class);
			String second = template.request("direct:newHenkilo", null).getIn().getHeader("oidHenkilo", String.class);

			assertNotEquals(first, second);
			for (String oid : new String[] {first, second}) {
				// The form 1.2.3.1.<n> is what OIDServiceStub gives for HENKILO: root 1.2.3, then
				// arc 1 (ordinal 0 plus 1), then the serial.
				assertTrue(oid, oid.matches("1\\.2\\.3\\.1\\.\\d+"));
			}
		}
	}
}
