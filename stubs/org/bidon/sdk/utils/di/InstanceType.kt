// Stand-in for the Bidon SDK's dependency-injection instance kinds: a factory's parameters.
package org.bidon.sdk.utils.di

sealed interface InstanceType {
    interface ParamFactory : InstanceType {
        class Params
    }
}
