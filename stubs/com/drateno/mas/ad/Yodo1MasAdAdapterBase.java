// Stand-in for the MAS SDK's ad adapter base (a type only).
package com.drateno.mas.ad;

public class Yodo1MasAdAdapterBase {
}
