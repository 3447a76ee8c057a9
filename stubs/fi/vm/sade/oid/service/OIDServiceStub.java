/*
 * Stand-in for the OID service, another server that is not part of this project: it makes the
 * OIDs itself instead of asking that server for them.
 */
package fi.vm.sade.oid.service;

import fi.vm.sade.oid.service.types.NodeClassCode;

import java.util.concurrent.atomic.AtomicLong;

public class OIDServiceStub implements OIDService {

	/**
	 * Root arcs of the OIDs that this stand-in makes; registered nowhere.
	 */
	private static final String ROOT = "1.2.3";

	private final AtomicLong serial = new AtomicLong();

	/**
	 * Gives ROOT, then the node class's arc (its place in NodeClassCode, counted from 1), then a
	 * serial number that grows on every call.
	 */
	public String newOid(NodeClassCode nodeClass) {
		return ROOT + "." + (nodeClass.ordinal() + 1) + "." + serial.incrementAndGet();
	}
}
