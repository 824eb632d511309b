package unnamed;

// TODO First-run tracking through the project's tracker classes
public class Clock { public long elapsedTime() { return 0; } public long currentTime() { return 0; } }
