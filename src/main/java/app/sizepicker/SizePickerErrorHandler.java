/*
 * Coroutine block that takes a Throwable, maps it through the view model's navigator and writes
 * the result into the size picker state. invoke builds a fresh instance through create, which
 * stores its argument in error. It then runs invokeSuspend once and returns Unit.
 */
package app.sizepicker;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.parcel.sizes.SizePickerUiState;
import de.fenrorel.lounge.pdp.sizeselector.SizePickerViewModel;

/**
 * Puts the mapped error into the size picker state.
 */
public final class SizePickerErrorHandler extends Mi.i_2 implements Ti.e_2 {

  public final SizePickerViewModel viewModel;
  public Object error;

  public SizePickerErrorHandler(final SizePickerViewModel viewModel, final Ki.d_2 continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Ki.d_2 create(Object obj, Ki.d_2 continuation) {
    SizePickerErrorHandler iLikeTacos = new SizePickerErrorHandler(viewModel, continuation);
    iLikeTacos.error = obj;
    return iLikeTacos;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Throwable err = (Throwable) p1;
    SizePickerErrorHandler cont = (SizePickerErrorHandler) create(err, (Ki.d_2) p2);
    Unit unit = Unit.INSTANCE;
    cont.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(
      Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    com.bumptech.glide.c_2.E(obj);
    Throwable error = (Throwable) this.error;
    nj.p0_2 stateFlow = viewModel.mutableState;
    Object current;
    // Loops until stateFlow.j(current, updated) returns true, rebuilding the copy from a freshly
    // read value on each pass. Mask 57 is binary 111001, so the first, fourth, fifth and sixth
    // parameters keep their current values. Only the second and third take the passed false and
    // the mapped error.
    do {
      current = stateFlow.getValue();
    } while (!stateFlow.j(
        current,
        SizePickerUiState.copy$default(
            (SizePickerUiState) current,
            null,
            false,
            viewModel.navigator.mapError(error),
            null,
            null,
            null,
            57
        )
    ));

    return Unit.INSTANCE;
  }
}
