// Stand-in for Nimbus's NimbusResponse: the response of a Nimbus auction that an in-app bidding
// source hands over; nothing of it is read here.
package com.adsbynimbus.request;

public class NimbusResponse {
}
