// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// no extensions are registered.
package com.explorestack.protobuf;

/** The extensions known while parsing (none in this stand-in). */
public class t2 {
}
