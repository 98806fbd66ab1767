// Stand-in for the MAS SDK's app-open broadcast action (a type only).
package com.drateno.mas.appopenad;

public class Yodo1MasBroadcastAdAction {
}
