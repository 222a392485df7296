/*
 * Signals an occurrence with no payload, sent as a NetRequest subclass.
 */
package app.peers.event

import app.net.request.NetRequest

class PlainEvent : NetRequest()
