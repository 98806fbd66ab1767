// Stand-in for the WebView support library's boundary interface (org.chromium.support_lib_boundary,
// shipped with androidx.webkit, which the registry does not serve): the provider factory that the
// installed WebView hands to the app. Only the type is used.
package org.chromium.support_lib_boundary;

public interface WebViewProviderFactoryBoundaryInterface {
}
