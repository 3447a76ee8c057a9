/*
 * Logs the "operationName" header and copies it into Exchange.BEAN_METHOD_NAME, which Camel's bean
 * component reads to choose the method to invoke on the target bean.
 */
package fi.vm.sade.auth.processor;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperationNameProcessor implements Processor {

	private static final Logger LOGGER = LoggerFactory.getLogger(OperationNameProcessor.class);

	public void process(Exchange exchange) throws Exception {
		LOGGER.info("Operation name = " + exchange.getIn().getHeader("operationName"));
		exchange.getIn().setHeader(Exchange.BEAN_METHOD_NAME, exchange.getIn().getHeader("operationName"));
	}
}
