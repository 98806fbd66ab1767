/*
 * Represents an HTTP method by its name. GET, POST, HEAD and OPTIONS are shared constants, and ALL
 * lists seven methods in a fixed order. Equality and hashing use only the name, so new
 * HttpMethod("GET") equals GET, and toString returns the name.
 */
package unnamed;

import java.util.List;

public final class HttpMethod
{
  public static final HttpMethod GET = new HttpMethod("GET");
  public static final HttpMethod POST = new HttpMethod("POST");
  public static final HttpMethod HEAD;
  public static final HttpMethod OPTIONS;
  public static final List ALL;
  public final String name;

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof HttpMethod)) {
      return false;
    } else {
      HttpMethod method = (HttpMethod)other;
      return Intrinsics.areEqual(this.name, method.name);
    }
  }

  public final int hashCode() {
    return this.name.hashCode();
  }

  public final String toString() {
    return this.name;
  }

  public HttpMethod(String name) {
    this.name = name;
  }

  static {
    // PUT, PATCH and DELETE get no constant of their own and can be reached only through ALL.
    HttpMethod put = new HttpMethod("PUT");
    HttpMethod patch = new HttpMethod("PATCH");
    HttpMethod delete = new HttpMethod("DELETE");
    HttpMethod head = new HttpMethod("HEAD");
    HEAD = head;
    HttpMethod options = new HttpMethod("OPTIONS");
    OPTIONS = options;
    HttpMethod[] all = new HttpMethod[]{GET, POST, put, patch, delete, head, options};
    ALL = CollectionUtils.listOf(all);
  }
}
