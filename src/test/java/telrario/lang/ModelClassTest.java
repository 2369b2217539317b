/*
 * Checks field-wise cloning, comparison and assignment of ModelClass, the class model shared
 * through ModelObject's static accessors, and the critical refusal of mapping state down.
 */
package telrario.lang;

import static org.junit.Assert.*;

import org.junit.Test;

public class ModelClassTest {
	@Test
	public void classModelsAreClonedComparedAndAssignedByFields() {
		ModelClass model = new ModelClass("Account");
		model._ts_set_class_update_definer("AccountMediator");
		// cloneByFields gives a distinct object carrying both the name and the update definer.
		ModelClass copy = (ModelClass) model.cloneByFields();
		assertNotSame(model, copy);
		assertEquals("Account", copy.getTelrarioName());
		assertEquals("AccountMediator", copy._ts_get_class_update_definer());
		assertTrue(copy.equalsByFields(model));

		copy._ts_set_class_update_definer(null);
		// A differing definer, here null, breaks equality in both directions.
		assertFalse(copy.equalsByFields(model));
		assertFalse(model.equalsByFields(copy));
		// Null names on both sides still count as equal.
		assertTrue(new ModelClass((String) null).equalsByFields(new ModelClass((String) null)));
		assertFalse(model.equalsByFields(new ModelObject()));

		ModelClass other = new ModelClass("Other");
		other.assignByFields(model);
		assertTrue(other.equalsByFields(model));
		// Assigning from a ModelObject that is not a ModelClass leaves the fields unchanged.
		other.assignByFields(new ModelObject());
		assertEquals("Account", other.getTelrarioName());
	}

	@Test
	public void modelObjectsShareTheClassModelAndHandOutCopies() {
		ModelClass model = new ModelClass("Account");
		// The set model comes back as the same object, while getTelrarioClassCopy returns a
		// distinct but equal one.
		ModelObject._ts_set_class_state_model(model);
		assertSame(model, ModelObject.getTelrarioClass());
		ModelClass copy = ModelObject.getTelrarioClassCopy();
		assertNotSame(model, copy);
		assertTrue(copy.equalsByFields(model));

		ModelObject object = new ModelObject();
		assertTrue(object.equalsByFields(object));
		// A ModelObject equals itself by fields but not its own clone.
		assertFalse(object.equalsByFields(object.clone()));
	}

	@Test
	public void mappingStateDownIsRefusedCritically() {
		// The class model is set so that the refusal carries "Account" as its location.
		ModelObject._ts_set_class_state_model(new ModelClass("Account"));
		try {
			new ModelObject().mapStateDown();
			fail();
		} catch (MapStateDownNotSupportedException e) {
			assertTrue(e.isCritical());
			assertEquals("Account", e.getLocation());
		}
		try {
			ModelObject.mapClassStateDown();
			fail();
		} catch (MapStateDownNotSupportedException e) {
			assertTrue(e.isCritical());
			assertEquals("This class does not support mapping static state down", e.getMessage());
		}
	}
}
