// Stand-in for the Ogury (Presage) SDK class Presage, an ad service not rebuilt here: the bridge only names it.
package io.presage;

public class Presage {
}
