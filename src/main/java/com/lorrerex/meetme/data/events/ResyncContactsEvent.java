/*
 * Fieldless event; whoever receives it gets nothing beyond the signal.
 */
package com.lorrerex.meetme.data.events;

public class ResyncContactsEvent {
}
