/*
 * Leaves the exchange unchanged, since process has an empty body, so placing it in a route does
 * not affect messages.
 */
package fi.vm.sade.auth.processor;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogProcessor implements Processor {

	private static final Logger LOGGER = LoggerFactory.getLogger(LogProcessor.class);

	public void process(Exchange exchange) throws Exception {
	}
}
