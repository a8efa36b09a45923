/*
 * Declares a subclass of EchoServiceAuthorities whose constructor is private.
 */
package kotlin.ConnAnglesAdministrative

class NilLongerReturned private constructor() : EchoServiceAuthorities()
