// Stands in for LitePal's LitePalSupport (org.litepal.crud), which no registry serves.
package org.litepal.crud;

/**
 * Base of the app's database entities (UserInfo). No caller saves, deletes or finds one, so it
 * has no members of its own.
 */
public class LitePalSupport {
}
