/*
 * Tests OperationNameProcessor on a route that ends in the Operations bean, and
 * ExchangeLoggerProcessor followed by LogProcessor on a logging route. Also tests CxfLogProcessor,
 * whose handleMessage is called directly on a CXF message. System.err is redirected into an
 * in-memory buffer before the routes start and restored after they stop, and assertLoggedAtInfo
 * searches that buffer.
 */
package fi.vm.sade.auth.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.apache.camel.CamelContext;
import org.apache.camel.CamelExecutionException;
import org.apache.camel.Exchange;
import org.apache.camel.ProducerTemplate;
import org.apache.camel.builder.RouteBuilder;
import org.apache.camel.impl.DefaultCamelContext;
import org.apache.cxf.message.ExchangeImpl;
import org.apache.cxf.message.Message;
import org.apache.cxf.message.MessageContentsList;
import org.apache.cxf.message.MessageImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoggingAndOperationNameProcessorsTest {

	private final CamelContext camel = new DefaultCamelContext();
	private final ProducerTemplate template = camel.createProducerTemplate();
	private final PrintStream stderr = System.err;
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();

	/**
	 * Each method's name matches an operationName value, and its prefixed return shows which
	 * method ran.
	 */
	public static class Operations {
		public String hae(String body) {
			return "hae " + body;
		}

		public String poista(String body) {
			return "poista " + body;
		}
	}

	@Before
	public void startRoutes() throws Exception {
		// slf4j-simple writes to System.err
		System.setErr(new PrintStream(log, true));
		// Keeps Camel from adding its breadcrumbId header, so the logging test can require the
		// headers to be exactly operationName.
		camel.setUseBreadcrumb(false);
		camel.addRoutes(new RouteBuilder() {
			@Override
			public void configure() {
				from("direct:operation").process(new OperationNameProcessor()).bean(new Operations());
				from("direct:log").process(new ExchangeLoggerProcessor()).process(new LogProcessor());
			}
		});
		camel.start();
	}

	@After
	public void stopRoutes() throws Exception {
		camel.stop();
		System.setErr(stderr);
	}

	/**
	 * Finds the first INFO line of the given logger and requires text somewhere after that prefix;
	 * the match may lie on a later line of the buffer.
	 */
	private void assertLoggedAtInfo(Class<?> logger, String text) {
		String logged = log.toString();
		int at = logged.indexOf("INFO " + logger.getName() + " - ");
		assertTrue(logged, at >= 0 && logged.indexOf(text, at) > at);
	}

	@Test
	public void invokesTheBeanMethodNamedByOperationName() {
		assertEquals("hae x", template.requestBodyAndHeader("direct:operation", "x", "operationName", "hae"));
		assertEquals("poista x", template.requestBodyAndHeader("direct:operation", "x", "operationName", "poista"));
	}

	@Test
	public void logsPropertiesHeadersAndBodyAndPassesTheExchangeOnUnchanged() {
		// The body is a CXF MessageContentsList, whose list form [henkilo-1] is what the log is
		// expected to show.
		MessageContentsList body = new MessageContentsList("henkilo-1");
		Exchange exchange = template.request("direct:log", sent -> {
			sent.setProperty("kutsu", "k1");
			sent.getIn().setHeader("operationName", "hae");
			sent.getIn().setBody(body);
		});

		assertLoggedAtInfo(ExchangeLoggerProcessor.class, "kutsu=k1");
		assertLoggedAtInfo(ExchangeLoggerProcessor.class, "operationName=hae");
		assertLoggedAtInfo(ExchangeLoggerProcessor.class, "[henkilo-1]");
		// The same body object and the same headers leave the route, so the logging processors
		// change neither.
		assertSame(body, exchange.getIn().getBody());
		assertEquals(Collections.singletonMap("operationName", "hae"), exchange.getIn().getHeaders());
	}

	@Test
	public void failsTheExchangeWhenTheBodyIsNoMessageContentsList() {
		try {
			// A body that is no MessageContentsList makes the route fail, with
			// NullPointerException as the cause.
			template.requestBody("direct:log", new Object());
			fail("the exchange should fail");
		} catch (CamelExecutionException e) {
			assertTrue(e.getCause() instanceof NullPointerException);
		}
	}

	@Test
	public void logsTheOutboundCxfPayloadWhenTheStreamCloses() throws Exception {
		Message message = new MessageImpl();
		message.setExchange(new ExchangeImpl());
		// handleMessage works on this stream; afterwards the test fetches the message's stream
		// again and writes to whatever it now holds.
		message.setContent(OutputStream.class, new ByteArrayOutputStream());
		new CxfLogProcessor().handleMessage(message);
		OutputStream out = message.getContent(OutputStream.class);
		out.write("<henkilo>1</henkilo>".getBytes("UTF-8"));
		// The payload is checked only after close, because the log entry is expected once the
		// stream closes.
		out.close();

		assertLoggedAtInfo(CxfLogProcessor.class, "<henkilo>1</henkilo>");
	}
}
