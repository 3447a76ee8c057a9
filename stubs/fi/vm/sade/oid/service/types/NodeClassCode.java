/*
 * Stand-in for the node classes of the OID service, another server that is not part of this
 * project; only what the processors call is here.
 */
package fi.vm.sade.oid.service.types;

public enum NodeClassCode {
	HENKILO
}
