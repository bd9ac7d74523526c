/*
 * Checks how voters are found, on a database reset and seeded with seven voters before each test.
 * One test goes from the home grid's first tile to the search screen and filters it with typed
 * text. Another checks that the advanced form refuses an empty search and combines the fields that
 * are filled. The last goes from a list kind to its groups and then to one group's voters.
 * listed() reads first names straight from the list's adapter, so it reflects any filtering the
 * adapter applies.
 */
package braralor.member43187.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import braralor.member43187.all_data.lists.ListsTypesActivity;
import braralor.member43187.all_data.model.BaseVoterBean;
import braralor.member43187.all_data.searchvoter.AdvanceSearchVoterActivity;
import braralor.member43187.all_data.searchvoter.SearchVoterActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	Application app = (Application) TestSupport.context();

	@Before
	public void setUp() throws Exception {
		TestSupport.voters(TestSupport.database(true));
	}

	/** The first names of the voters the search screen lists. */
	static List<String> listed(Activity search) {
		ListView list = (ListView) search.findViewById(R.id.voterListView);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add(((BaseVoterBean) list.getAdapter().getItem(i)).getFirstName());
		return names;
	}

	static Activity open(Class<? extends Activity> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void homeSearchListsEveryVoterAndNarrowsByTheTypedName() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.homeGridView);
		shadowOf(grid).performItemClick(0);
		// The search screen is built from the intent the tile click queued, not started directly.
		Activity search = open(SearchVoterActivity.class, shadowOf(app).getNextStartedActivity());
		assertTrue(TestSupport.texts(search).contains("एकूण"));
		// With no text typed, all seven seeded voters are listed in their stored order.
		assertEquals(Arrays.asList("रमेश", "सुनीता", "गणेश", "कविता", "संजय", "आशा", "प्रकाश"), listed(search));
		ListView list = (ListView) search.findViewById(R.id.voterListView);
		TextView row = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.srn);
		// The row line joins the village, the part number, the row's serial (3 for position 2) and
		// the sex.
		assertEquals("गाव-मालेगाव (भाग क्र. - 1) : 3 F", row.getText().toString());
		((EditText) search.findViewById(R.id.searchText)).setText("पाटील सु");
		assertEquals(Arrays.asList("सुनीता"), listed(search));
	}

	@Test
	public void advanceSearchMatchesEveryFieldFilledAndRefusesAnEmptyForm() {
		AdvanceSearchVoterActivity form = Robolectric.buildActivity(AdvanceSearchVoterActivity.class).setup().get();
		form.search(null);
		assertEquals("Please fill in what to search for", ShadowToast.getTextOfLatestToast());
		// After the refusal no screen is started, so the queue of started activities stays empty.
		assertNull(shadowOf(app).getNextStartedActivity());
		((EditText) form.findViewById(R.id.lastName)).setText("पाट");
		((RadioGroup) form.findViewById(R.id.sex)).check(R.id.female);
		((EditText) form.findViewById(R.id.ageTo)).setText("40");
		// Last-name prefix, female and age up to 40 must all match, which leaves one voter.
		form.search(null);
		assertEquals(Arrays.asList("आशा"), listed(open(SearchVoterActivity.class, shadowOf(app).getNextStartedActivity())));
	}

	@Test
	public void aListKindShowsItsGroupsLargestFirstAndAGroupOpensExactlyItsVoters() {
		ListView kinds = (ListView) Robolectric.buildActivity(ListsTypesActivity.class).setup().get().findViewById(R.id.listsListView);
		// The first list kind groups voters by last name.
		assertEquals("आडनावानुसार", kinds.getItemAtPosition(0));
		shadowOf(kinds).performItemClick(0);
		Activity groups = open(ListsTypesActivity.class, shadowOf(app).getNextStartedActivity());
		ListView list = (ListView) groups.findViewById(R.id.listsListView);
		TextView count = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.listByCount);
		// Groups are sorted largest first, and the largest holds 3 voters.
		assertEquals("एकूण : 3", count.getText().toString());
		shadowOf(list).performItemClick(0);
		Activity patils = open(SearchVoterActivity.class, shadowOf(app).getNextStartedActivity());
		assertTrue(TestSupport.texts(patils).contains("पाटील"));
		// The group opens exactly its own three voters, in stored order.
		assertEquals(Arrays.asList("रमेश", "सुनीता", "आशा"), listed(patils));
	}
}
