// Stand-in for Realm's query results (Realm's database can't run on the JVM): a plain list.
package io.realm;

import java.util.ArrayList;

/**
 * Never updates itself, unlike Realm's live results.
 */
public class RealmResults<E> extends ArrayList<E> {
}
