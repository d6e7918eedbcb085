/*
 * Mutable holder for a single ConfigEntry, null until assigned.
 */
package unnamed;

public final class ConfigHolder {
    public ConfigEntry entry;
}
