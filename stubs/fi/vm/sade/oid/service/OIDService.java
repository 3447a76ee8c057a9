/*
 * Stand-in for the client interface of the OID service, another server that is not part of this
 * project; only what the processors call is here.
 */
package fi.vm.sade.oid.service;

import fi.vm.sade.oid.service.types.NodeClassCode;

public interface OIDService {

	/**
	 * Returns a new OID of the given node class, never given before.
	 */
	String newOid(NodeClassCode nodeClass);
}
