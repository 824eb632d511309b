package unnamed;

// TODO First-run tracking through the project's tracker classes
public class Dispatcher { public void dispatch(Hit hit) { } }
