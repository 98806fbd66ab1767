/*
 * Native-format handler with no members of its own; all behavior is inherited.
 */
package p.haeg.adapter

class NativeMediationAdapter(mediationParams: MediationParams) :
    BaseMediatorHandler<Any>(mediationParams) {
}
