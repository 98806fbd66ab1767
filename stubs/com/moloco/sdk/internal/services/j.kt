// Stand-in for a Moloco SDK internal (obfuscated name j, kept): the web-view availability checker.
package com.moloco.sdk.internal.services

class j
