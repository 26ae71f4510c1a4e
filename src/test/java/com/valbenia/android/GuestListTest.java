/*
 * Drives the guest list screens under Robolectric with an in-test contacts provider, the app's
 * database and a stub backend. Each test resets the harness, registers Phonebook for the contacts
 * authority and empties three tables, so stored contacts come only from categorised() or from
 * screens under test. Helpers open the drawer's Guest List and press one of its buttons, switch
 * ViewPager tabs and return the fragment of a given type, and find the pager page on show by its
 * position label. Tests check the import of mobile numbers, the stored city list, categorising and
 * editing contacts, name search, and the SMS broadcast built from category tiles.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.list;
import static com.valbenia.android.AppHarness.next;
import static com.valbenia.android.AppHarness.row;
import static com.valbenia.android.AppHarness.text;
import static com.valbenia.android.AppHarness.toast;
import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valbenia.android.GuestList.model.ContactsModel;
import com.valbenia.android.GuestList.view.activity.BroadcastMessageActivity;
import com.valbenia.android.GuestList.view.activity.CategorisedActivity;
import com.valbenia.android.GuestList.view.activity.CategorizeContactActivity;
import com.valbenia.android.GuestList.view.activity.ContactsLocationActivity;
import com.valbenia.android.GuestList.view.activity.EditCategorizedContactActivity;
import com.valbenia.android.GuestList.view.activity.GuestListActivity;
import com.valbenia.android.GuestList.view.fragment.CategorisedFragment;
import com.valbenia.android.GuestList.view.fragment.ProspectorBroadcastFragment;
import com.valbenia.android.GuestList.view.fragment.UncategorisedFragment;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.stubs.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The guest list: contacts import, city list, categorise, edit, search and broadcast. */
@RunWith(RobolectricTestRunner.class)
public class GuestListTest {
    /**
     * Set fresh in setUp and used by categorised() and rows() for raw SQL.
     */
    private LoginDatabase db;

    /** The phone's contact book (the host's part): two mobiles and a landline. */
    public static class Phonebook extends ContentProvider {
        /**
         * Each entry is id, display name, number; the third is a landline and is expected to stay
         * out of the import.
         */
        private static final String[][] PEOPLE = {
                {"1", "Anita Rao", "98765 43210"}, {"2", "Bharat Shah", "+91 9123456780"},
                {"3", "Office", "020 2567 8901"}};

        @Override
        public Cursor query(Uri uri, String[] p, String selection, String[] args, String order) {
            // A prefix match on the string, so Phone URIs with extra path segments also count as
            // phone queries.
            boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            MatrixCursor cursor = phones
                    ? new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER})
                    : new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (String[] person : PEOPLE) {
                if (!phones) cursor.addRow(new Object[] {person[0], person[1], "1"});
                else if (person[0].equals(args[0])) cursor.addRow(new Object[] {person[2]});
            }
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as started; the write operations do nothing
         * and report null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        AppHarness.reset();
        // Registered under ContactsContract.AUTHORITY, so the app's contacts queries reach
        // Phonebook.
        Robolectric.buildContentProvider(Phonebook.class).create(ContactsContract.AUTHORITY);
        db = LoginDatabase.Companion.getDataseClient(RuntimeEnvironment.getApplication());
        // Emptied before each test so the row counts below see only rows this test made.
        for (String table : new String[] {"Contacts", "UncategorizedContacts", "RegionList"}) {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    /** Contacts categorised earlier: Anita hot HC+PC in Pune, Bharat hot HC in Mumbai, Chitra cold BZ. */
    private void categorised() {
        // categoryType is 1 for hot, 2 for warm and 3 for cold in these tests; numbers are stored
        // without spaces, unlike the Phonebook.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Contacts (phoneNumber,name,city,address,"
                + "categoryType,isHC,isPC,isAG,isHO,isBZ) VALUES ('9876543210','Anita Rao','Pune','Pune',1,1,1,0,0,0),"
                + "('9123456780','Bharat Shah','Mumbai','Mumbai',1,1,0,0,0,0),"
                + "('9988776655','Chitra Iyer','Nashik','Nashik',3,0,0,0,0,1)");
    }

    private int rows(String sql) {
        // The cursor is closed by try-with-resources once counted.
        try (Cursor c = db.query(sql, null)) {
            return c.getCount();
        }
    }

    /** Drawer "Guest List", then one of its two buttons. */
    private <T extends Activity> T open(MainDrawerActivity home, int button, Class<T> screen) {
        AppHarness.drawer(home, R.id.nav_guest_list);
        // requireView throws if the shown fragment has no view yet.
        AppHarness.shown(home).requireView().findViewById(button).performClick();
        // Returns the activity the button started, typed as the expected screen.
        return next(home, screen);
    }

    private GuestListActivity guestList(boolean allowContacts) {
        // The grant must come before opening; without it the screen asks for the permission and
        // imports nothing.
        if (allowContacts) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        return open(AppHarness.home(), R.id.btn_start_categorizing, GuestListActivity.class);
    }

    private <T extends Fragment> T tab(FragmentActivity activity, int position, Class<T> type) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first attached fragment of the type; throws AssertionError if none is
            // attached.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void firstOpenAsksForContactsAndImportsOnlyMobiles() {
        GuestListActivity denied = guestList(false);
        // Idles so the permission request made on open has happened before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        // A denied permission leaves the uncategorised table empty.
        assertEquals(0, rows("SELECT * FROM UncategorizedContacts"));

        // A second open, now granted, imports the contacts.
        UncategorisedFragment tab = tab(guestList(true), 2, UncategorisedFragment.class);
        RecyclerView contacts = list(tab.requireView(), R.id.recyclerView_contacts, 2);
        assertEquals(2, rows("SELECT * FROM UncategorizedContacts"));
        // Only the two mobiles are stored; the landline is left out.
        assertEquals("[Anita Rao, Bharat Shah]", names(contacts));
    }

    private static String names(RecyclerView list) {
        String[] names = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) names[i] = text(row(list, i), R.id.txt_contact_name);
        // Sorted so the result does not depend on the list's order, e.g. "[Anita Rao, Bharat
        // Shah]".
        java.util.Arrays.sort(names);
        return java.util.Arrays.toString(names);
    }

    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Returns the first row whose name matches, and throws AssertionError when no row
            // does.
            if (text(row(list, i), R.id.txt_contact_name).equals(name)) return row(list, i);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void guestListStoresTheCityList() {
        AppHarness.drawer(AppHarness.home(), R.id.nav_guest_list);
        // Just opening the drawer's Guest List fetches and stores three regions.
        assertTrue(waitFor(() -> rows("SELECT * FROM RegionList") == 3));
        assertTrue(StubBackend.requests().stream().anyMatch(r -> r.path.equals("MyRegion/GetRegionList")));
        assertEquals(1, rows("SELECT * FROM RegionList WHERE Region = 'Mumbai'"));
    }

    /** Anita, from the uncategorised tab, opened for categorising. */
    private CategorizeContactActivity categorise() {
        GuestListActivity guest = guestList(true);
        RecyclerView contacts = list(tab(guest, 2, UncategorisedFragment.class).requireView(), R.id.recyclerView_contacts, 2);
        rowNamed(contacts, "Anita Rao").findViewById(R.id.click_lin).performClick();
        CategorizeContactActivity screen = next(guest, CategorizeContactActivity.class);
        // Waits for the screen's static region list to hold four entries before any city is
        // picked.
        assertTrue(waitFor(() -> CategorizeContactActivity.Companion.getRegionListstr().size() == 4));
        return screen;
    }

    /** The pager's page on show. */
    private View page(FragmentActivity activity, int pager) {
        // The pager keeps neighbouring pages alive, so several fragments have views; the shown one
        // has a position label starting with current index plus one and a slash, e.g. item 1 gives
        // "2/".
        String shown = (((ViewPager) activity.findViewById(pager)).getCurrentItem() + 1) + "/";
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            if (v != null && v.findViewById(R.id.txt_contact_position) != null
                    && text(v, R.id.txt_contact_position).startsWith(shown)) return v;
        }
        throw new AssertionError("no page shown");
    }

    private static void pickCity(View page, int position) {
        AdapterView<?> spinner = page.findViewById(R.id.spinner_city_types);
        // Calls the listener directly with position as both position and id, so the pick does not
        // depend on spinner selection.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner, position, position);
    }

    @Test
    public void categoriseChecksCategoryThenCity() {
        CategorizeContactActivity screen = categorise();
        View page = page(screen, R.id.pager_cat_contact_list);
        assertEquals("Anita Rao", text(page, R.id.txt_contact_name));
        page.findViewById(R.id.button_go).performClick();
        // No category is checked, so the category message comes first.
        assertEquals("Please select category Anita Rao for contact.", toast());
        ((CheckBox) page.findViewById(R.id.cb_health_care)).setChecked(true);
        page.findViewById(R.id.button_go).performClick();
        // With a category but no city, the city message follows, and nothing is saved.
        assertEquals("Please select city ", toast());
        assertEquals(0, rows("SELECT * FROM Contacts"));
    }

    /** The contact name on the pager's page on show, or "" while it has none. */
    private String shownContact(FragmentActivity activity) {
        try {
            return text(page(activity, R.id.pager_cat_contact_list), R.id.txt_contact_name);
        } catch (AssertionError e) {
            return "";
        }
    }

    @Test
    public void arrowShowsTheOtherContact() {
        CategorizeContactActivity screen = categorise();
        View page = page(screen, R.id.pager_cat_contact_list);
        assertEquals("Anita Rao", text(page, R.id.txt_contact_name));
        View next = page.findViewById(R.id.img_next_contact);
        (next.getVisibility() == View.VISIBLE ? next : page.findViewById(R.id.img_previous_contact)).performClick();
        assertTrue(AppHarness.until(() -> shownContact(screen).equals("Bharat Shah")));
    }

    @Test
    public void savingFromAnotherPageShowsTheFollowingContact() {
        // Opening the Guest List first stores the city list the categorise screen needs.
        AppHarness.drawer(AppHarness.home(), R.id.nav_guest_list);
        ArrayList<ContactsModel.UncategorizedContacts> four = new ArrayList<>();
        String[][] people = {{"9876543210", "Anita Rao"}, {"9123456780", "Bharat Shah"},
                {"9988776655", "Chitra Iyer"}, {"9090909090", "Deepak Nair"}};
        for (String[] p : people) four.add(new ContactsModel.UncategorizedContacts(p[0], p[1], 0, null));
        // Starts the categorise screen directly with four contacts, at position 0.
        CategorizeContactActivity screen = (CategorizeContactActivity) AppHarness.start(
                new Intent(RuntimeEnvironment.getApplication(), CategorizeContactActivity.class)
                        .putParcelableArrayListExtra("data", four).putExtra("position", 0));
        assertTrue(waitFor(() -> CategorizeContactActivity.Companion.getRegionListstr().size() == 4));
        ((ViewPager) screen.findViewById(R.id.pager_cat_contact_list)).setCurrentItem(1, false);
        assertTrue(AppHarness.until(() -> shownContact(screen).equals("Bharat Shah")));
        View page = page(screen, R.id.pager_cat_contact_list);
        ((CheckBox) page.findViewById(R.id.cb_health_care)).setChecked(true);
        // Position 2 of the categorise screen's four-entry list is Mumbai, as the next test shows.
        pickCity(page, 2);
        page.findViewById(R.id.button_go).performClick();
        assertEquals("Bharat Shah added Successfully", toast());
        // After saving Bharat on page 1, the screen moves on to Chitra, the contact after him.
        assertTrue(AppHarness.until(() -> shownContact(screen).equals("Chitra Iyer")));
    }

    @Test
    public void categorisedContactIsSavedAndShownInTheCategorisedTab() {
        CategorizeContactActivity screen = categorise();
        View page = page(screen, R.id.pager_cat_contact_list);
        // Warm gives categoryType 2 in the stored row.
        page.findViewById(R.id.txt_warm_contact).performClick();
        ((CheckBox) page.findViewById(R.id.cb_personal_care)).setChecked(true);
        ((CheckBox) page.findViewById(R.id.cb_business)).setChecked(true);
        pickCity(page, 2);
        page.findViewById(R.id.button_go).performClick();
        // Saving opens the location screen with the picked city.
        Activity map = next(screen, ContactsLocationActivity.class);
        assertEquals("Mumbai", map.getIntent().getStringExtra("data"));
        assertEquals("Anita Rao added Successfully", toast());
        // The number is stored as the Phonebook gave it, spaces included, and health care stays 0
        // because it was not checked.
        assertTrue(waitFor(() -> rows("SELECT * FROM Contacts WHERE name = 'Anita Rao' AND phoneNumber = '98765 43210'"
                + " AND city = 'Mumbai' AND categoryType = 2 AND isPC = 1 AND isBZ = 1 AND isHC = 0") == 1));
        // After saving, the pager shows the next contact.
        assertEquals("Bharat Shah", text(page(screen, R.id.pager_cat_contact_list), R.id.txt_contact_name));

        GuestListActivity guest = (GuestListActivity) AppHarness.start(new Intent(screen, GuestListActivity.class));
        RecyclerView done = list(tab(guest, 0, CategorisedFragment.class).requireView(),
                R.id.recyclerView_categorised_contacts, 1);
        assertEquals("Anita Rao", text(row(done, 0), R.id.txt_contact_name));
        // The row shows a tag only for the categories set: business shown, health care hidden.
        assertEquals(View.VISIBLE, row(done, 0).findViewById(R.id.txt_bz).getVisibility());
        assertEquals(View.GONE, row(done, 0).findViewById(R.id.txt_hc).getVisibility());
    }

    /** The categorised tab's contact Bharat opened for editing. */
    private EditCategorizedContactActivity edit() {
        // Three contacts are seeded, so the categorised tab lists three rows.
        categorised();
        GuestListActivity guest = guestList(true);
        RecyclerView done = list(tab(guest, 0, CategorisedFragment.class).requireView(),
                R.id.recyclerView_categorised_contacts, 3);
        // Row 1 is Bharat in this list's order.
        row(done, 1).findViewById(R.id.txt_contact_name).performClick();
        EditCategorizedContactActivity screen = next(guest, EditCategorizedContactActivity.class);
        // The edit screen's region list has three entries, unlike the categorise screen's four.
        assertTrue(waitFor(() -> EditCategorizedContactActivity.Companion.getRegionList_str().size() == 3));
        return screen;
    }

    @Test
    public void editChangesTheCategoryAndCity() {
        EditCategorizedContactActivity screen = edit();
        View page = page(screen, R.id.pager_contact_list);
        assertEquals("Bharat Shah", text(page, R.id.txt_contact_name));
        assertEquals("HOT CONTACT", text(page, R.id.txt_category_name));
        // Tapping the category name opens the stored choices for editing.
        page.findViewById(R.id.txt_category_name).performClick();
        assertTrue(((CheckBox) page.findViewById(R.id.cb_health_care)).isChecked());
        assertEquals("Mumbai", text(page, R.id.txt_selected_type));
        page.findViewById(R.id.txt_cold_contact).performClick();
        ((CheckBox) page.findViewById(R.id.cb_home_care)).setChecked(true);
        // Position 2 of this three-entry list is Nashik.
        pickCity(page, 2);
        page.findViewById(R.id.button_go).performClick();
        assertEquals("Nashik", next(screen, ContactsLocationActivity.class).getIntent().getStringExtra("data"));
        assertEquals("Bharat Shah contact added successfully.", toast());
        // The row is updated in place: still three contacts, now cold with health care kept and
        // home care added.
        assertTrue(waitFor(() -> rows("SELECT * FROM Contacts WHERE phoneNumber = '9123456780' AND city = 'Nashik'"
                + " AND categoryType = 3 AND isHC = 1 AND isHO = 1") == 1
                && rows("SELECT * FROM Contacts") == 3));
    }

    @Test
    public void searchFiltersBothListsByName() {
        categorised();
        GuestListActivity guest = guestList(true);
        View uncategorised = tab(guest, 2, UncategorisedFragment.class).requireView();
        list(uncategorised, R.id.recyclerView_contacts, 2);
        ((EditText) uncategorised.findViewById(R.id.edt_search_contact)).setText("BHA");
        assertEquals("Bharat Shah", text(row(list(uncategorised, R.id.recyclerView_contacts, 1), 0), R.id.txt_contact_name));

        View categorised = tab(guest, 0, CategorisedFragment.class).requireView();
        list(categorised, R.id.recyclerView_categorised_contacts, 3);
        ((EditText) categorised.findViewById(R.id.edt_search_contact)).setText("it");
        RecyclerView found = list(categorised, R.id.recyclerView_categorised_contacts, 2);
        assertEquals("Anita Rao", text(row(found, 0), R.id.txt_contact_name));
        assertEquals("Chitra Iyer", text(row(found, 1), R.id.txt_contact_name));
        ((EditText) categorised.findViewById(R.id.edt_search_contact)).setText("");
        // Clearing the search brings back all three rows.
        list(categorised, R.id.recyclerView_categorised_contacts, 3);
    }

    @Test
    public void skipShowsTheCategorisedContactsWithSearch() {
        categorised();
        // The skip button opens the categorised list on its own screen.
        Activity screen = open(AppHarness.home(), R.id.btn_skip, CategorisedActivity.class);
        View root = screen.findViewById(android.R.id.content);
        list(root, R.id.recyclerView_contacts, 3);
        ((EditText) screen.findViewById(R.id.edt_search_contact)).setText("chi");
        assertEquals("Chitra Iyer", text(row(list(root, R.id.recyclerView_contacts, 1), 0), R.id.txt_contact_name));
    }

    private RecyclerView tiles(GuestListActivity guest) {
        // The broadcast tab shows 15 tiles.
        return list(tab(guest, 1, ProspectorBroadcastFragment.class).requireView(), R.id.recycler_view_message, 15);
    }

    @Test
    public void broadcastTileSendsTheMessageToItsContactsBySms() {
        categorised();
        GuestListActivity guest = guestList(true);
        RecyclerView tiles = tiles(guest);
        // Waits for the counts to load; the first tile, hot health care, counts Anita and Bharat.
        assertTrue(waitFor(() -> text(row(tiles, 0), R.id.txt_contact_count).equals("2")));
        assertEquals("HOT", text(row(tiles, 0), R.id.txt_category));
        assertEquals("Health Care", text(row(tiles, 0), R.id.txt_sub_category));
        assertEquals("1", text(row(tiles, 1), R.id.txt_contact_count));
        assertEquals("1", text(row(tiles, 14), R.id.txt_contact_count));
        row(tiles, 0).performClick();
        Activity send = next(guest, BroadcastMessageActivity.class);
        assertTrue(waitFor(() -> text(send.findViewById(android.R.id.content), R.id.edt_group_type).equals("TO: HOT HEALTH CARE")));
        AppHarness.type(send, R.id.edt_message, "Meet us on Sunday");
        AppHarness.click(send, R.id.btn_send_message);
        // The SMS intent joins the tile's numbers with commas and puts the text in the sms_body
        // extra.
        Intent sms = AppHarness.started(send, Intent.ACTION_SENDTO);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9876543210,9123456780", sms.getData().toString());
        assertEquals("Meet us on Sunday", sms.getStringExtra("sms_body"));
    }

    @Test
    public void broadcastRefusesAnEmptyTileAndAnEmptyMessage() {
        categorised();
        GuestListActivity guest = guestList(true);
        RecyclerView tiles = tiles(guest);
        // Waits for the counts to load before tapping, so the empty tile really is empty.
        assertTrue(waitFor(() -> text(row(tiles, 14), R.id.txt_contact_count).equals("1")));
        row(tiles, 2).performClick();
        // A tile with no contacts shows a toast instead of opening the send screen.
        assertEquals("Contact list is empty", toast());
        row(tiles, 14).performClick();
        Activity send = next(guest, BroadcastMessageActivity.class);
        AppHarness.click(send, R.id.btn_send_message);
        // Sending with no text is refused.
        assertEquals("Message is empty.", toast());
    }
}
