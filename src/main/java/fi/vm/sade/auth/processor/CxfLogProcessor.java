/*
 * Overrides the CXF outgoing logging interceptor's log hook so that its message logs go to SLF4J
 * at info level.
 */
package fi.vm.sade.auth.processor;

import org.apache.cxf.interceptor.LoggingOutInterceptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CxfLogProcessor extends LoggingOutInterceptor {

	private static final Logger LOGGER = LoggerFactory.getLogger(CxfLogProcessor.class);

	@Override
	protected void log(String message ) {
		LOGGER.info(message);
	}
}
