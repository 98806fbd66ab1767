// Stand-in for an SDK type (Vungle's log entry): a type only.
package com.vungle.ads.internal.util;

public class LogEntry {
}
