// Stand-in for an SDK type (Vungle's network response): a type only.
package com.vungle.ads.internal.network;

public class Response {
}
