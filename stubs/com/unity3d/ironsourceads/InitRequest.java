// Stand-in for an SDK type (Unity's IronSource ads init request): a type only.
package com.unity3d.ironsourceads;

public class InitRequest {
}
